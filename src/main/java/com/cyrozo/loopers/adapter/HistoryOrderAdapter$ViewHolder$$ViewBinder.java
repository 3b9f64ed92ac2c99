/*
 * Fills and clears the nine view fields of HistoryOrderAdapter.ViewHolder for ButterKnife, which
 * ButterKnife.bind in that holder's constructor relies on. bind finds each view by its id in
 * source and casts it to the field's type, and unbind sets the same fields back to null.
 */
package com.cyrozo.loopers.adapter;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class HistoryOrderAdapter$ViewHolder$$ViewBinder<T extends HistoryOrderAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails instead of returning null when an id is missing from the row, and the
   * description string names the field in that error, so item_order must contain all nine ids.
   */
  @Override public void bind(ButterKnife.Finder finder, T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.tv_ordernum, "field 'tvOrdernum'");
    target.tvOrdernum = finder.castView(view, R.id.tv_ordernum, "field 'tvOrdernum'");
    view = finder.findRequiredView(source, R.id.tv_orderstate, "field 'tvOrderstate'");
    target.tvOrderstate = finder.castView(view, R.id.tv_orderstate, "field 'tvOrderstate'");
    view = finder.findRequiredView(source, R.id.img_head, "field 'imgHead'");
    target.imgHead = finder.castView(view, R.id.img_head, "field 'imgHead'");
    view = finder.findRequiredView(source, R.id.tv_name, "field 'tvName'");
    target.tvName = finder.castView(view, R.id.tv_name, "field 'tvName'");
    view = finder.findRequiredView(source, R.id.tv_carpai, "field 'tvCarpai'");
    target.tvCarpai = finder.castView(view, R.id.tv_carpai, "field 'tvCarpai'");
    view = finder.findRequiredView(source, R.id.tv_starttime, "field 'tvStarttime'");
    target.tvStarttime = finder.castView(view, R.id.tv_starttime, "field 'tvStarttime'");
    view = finder.findRequiredView(source, R.id.tv_endtime, "field 'tvEndtime'");
    target.tvEndtime = finder.castView(view, R.id.tv_endtime, "field 'tvEndtime'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tvTime'");
    target.tvTime = finder.castView(view, R.id.tv_time, "field 'tvTime'");
    view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
    target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
  }

  /**
   * Clears exactly the fields bind set; after this the holder's fields are null until bind runs
   * again.
   */
  @Override public void unbind(T target) {
    target.tvOrdernum = null;
    target.tvOrderstate = null;
    target.imgHead = null;
    target.tvName = null;
    target.tvCarpai = null;
    target.tvStarttime = null;
    target.tvEndtime = null;
    target.tvTime = null;
    target.tvMoney = null;
  }
}
