/*
 * Binds CarStopDetailsActivity's eleven view fields to their layout views and later releases them.
 * bind looks up each id through the ButterKnife Finder, which fails when a required view is
 * absent, and then casts the view to the field's type. unbind sets the same eleven fields back to
 * null, so the two methods must always cover the same set of fields.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class CarStopDetailsActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.main.CarStopDetailsActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object that views are searched in. The text passed with each id names the field
   * in the error raised when that view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.rl_back, "field 'rl_back'");
    target.rl_back = finder.castView(view, R.id.rl_back, "field 'rl_back'");
    view = finder.findRequiredView(source, R.id.img_map, "field 'img_map'");
    target.img_map = finder.castView(view, R.id.img_map, "field 'img_map'");
    view = finder.findRequiredView(source, R.id.tv_carstopname, "field 'tvCarstopname'");
    target.tvCarstopname = finder.castView(view, R.id.tv_carstopname, "field 'tvCarstopname'");
    view = finder.findRequiredView(source, R.id.tv_addr, "field 'tvAddr'");
    target.tvAddr = finder.castView(view, R.id.tv_addr, "field 'tvAddr'");
    view = finder.findRequiredView(source, R.id.tv_teland_time, "field 'tvTelandTime'");
    target.tvTelandTime = finder.castView(view, R.id.tv_teland_time, "field 'tvTelandTime'");
    view = finder.findRequiredView(source, R.id.tv_01, "field 'tv01'");
    target.tv01 = finder.castView(view, R.id.tv_01, "field 'tv01'");
    view = finder.findRequiredView(source, R.id.tv_02, "field 'tv02'");
    target.tv02 = finder.castView(view, R.id.tv_02, "field 'tv02'");
    view = finder.findRequiredView(source, R.id.tv_03, "field 'tv03'");
    target.tv03 = finder.castView(view, R.id.tv_03, "field 'tv03'");
    view = finder.findRequiredView(source, R.id.tv_04, "field 'tv04'");
    target.tv04 = finder.castView(view, R.id.tv_04, "field 'tv04'");
    view = finder.findRequiredView(source, R.id.tv_pic, "field 'tvPic'");
    target.tvPic = finder.castView(view, R.id.tv_pic, "field 'tvPic'");
    view = finder.findRequiredView(source, R.id.img_daohang, "field 'imgDaohang'");
    target.imgDaohang = finder.castView(view, R.id.img_daohang, "field 'imgDaohang'");
  }

  /**
   * Clearing the fields drops the references to the layout's views. After this, any use of these
   * fields sees null until bind runs again.
   */
  @Override public void unbind(T target) {
    target.rl_back = null;
    target.img_map = null;
    target.tvCarstopname = null;
    target.tvAddr = null;
    target.tvTelandTime = null;
    target.tv01 = null;
    target.tv02 = null;
    target.tv03 = null;
    target.tv04 = null;
    target.tvPic = null;
    target.imgDaohang = null;
  }
}
