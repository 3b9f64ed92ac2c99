/*
 * Binds thirteen views from DaojishiActivity's layout to the activity's fields, and clears them
 * again. bind looks up each view by resource id in the given source with findRequiredView, then
 * casts it to the field's declared type. In ButterKnife, a missing view or a wrong type stops
 * binding with an error that quotes the field name. unbind sets the same thirteen fields back to
 * null. Both lists must stay in step with the activity's @Bind fields.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class DaojishiActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.chouti.DaojishiActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups run in a fixed order, so a failure leaves the fields before it bound and the
   * fields after it untouched. The quoted string only labels the field in the error message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.sw_jiance, "field 'swJiance'");
    target.swJiance = finder.castView(view, R.id.sw_jiance, "field 'swJiance'");
    view = finder.findRequiredView(source, R.id.tv_tip, "field 'tvTip'");
    target.tvTip = finder.castView(view, R.id.tv_tip, "field 'tvTip'");
    view = finder.findRequiredView(source, R.id.tv_time, "field 'tv_time'");
    target.tv_time = finder.castView(view, R.id.tv_time, "field 'tv_time'");
    view = finder.findRequiredView(source, R.id.btn_pay, "field 'btnPay'");
    target.btnPay = finder.castView(view, R.id.btn_pay, "field 'btnPay'");
    view = finder.findRequiredView(source, R.id.tv_carstopname, "field 'tvCarstopname'");
    target.tvCarstopname = finder.castView(view, R.id.tv_carstopname, "field 'tvCarstopname'");
    view = finder.findRequiredView(source, R.id.tv_caradd, "field 'tvCaradd'");
    target.tvCaradd = finder.castView(view, R.id.tv_caradd, "field 'tvCaradd'");
    view = finder.findRequiredView(source, R.id.tv_orderno, "field 'tv_orderno'");
    target.tv_orderno = finder.castView(view, R.id.tv_orderno, "field 'tv_orderno'");
    view = finder.findRequiredView(source, R.id.tv_date, "field 'tvDate'");
    target.tvDate = finder.castView(view, R.id.tv_date, "field 'tvDate'");
    view = finder.findRequiredView(source, R.id.tv_bianhao, "field 'tvBianhao'");
    target.tvBianhao = finder.castView(view, R.id.tv_bianhao, "field 'tvBianhao'");
    view = finder.findRequiredView(source, R.id.tv_chepai, "field 'tvChepai'");
    target.tvChepai = finder.castView(view, R.id.tv_chepai, "field 'tvChepai'");
    view = finder.findRequiredView(source, R.id.tv_price, "field 'tvPrice'");
    target.tvPrice = finder.castView(view, R.id.tv_price, "field 'tvPrice'");
    view = finder.findRequiredView(source, R.id.chaoshi, "field 'chaoshi'");
    target.chaoshi = finder.castView(view, R.id.chaoshi, "field 'chaoshi'");
  }

  /**
   * Nulling every bound field stops the activity from holding view references after it is unbound.
   * Any field added to bind must be added here too.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.swJiance = null;
    target.tvTip = null;
    target.tv_time = null;
    target.btnPay = null;
    target.tvCarstopname = null;
    target.tvCaradd = null;
    target.tv_orderno = null;
    target.tvDate = null;
    target.tvBianhao = null;
    target.tvChepai = null;
    target.tvPrice = null;
    target.chaoshi = null;
  }
}
