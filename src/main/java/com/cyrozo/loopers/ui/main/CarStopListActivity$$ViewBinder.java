/*
 * Binds CarStopListActivity's view fields to views found in a layout source through the
 * ButterKnife Finder, and clears them again on unbind. bind looks up each required id and then
 * casts the result to the field's declared type, while unbind sets every field that bind assigned
 * back to null.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

/**
 * Generic over T, so any subclass of CarStopListActivity can use this binder, but T must expose
 * the package-visible fields assigned below.
 */
public class CarStopListActivity$$ViewBinder<T extends CarStopListActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // One View variable is reused for every lookup. Each pair of lines first finds the view, where
    // findRequiredView throws if the id is missing, and then casts it to the field's type, so
    // binding stops at the first absent id.
    View view;
    view = finder.findRequiredView(source, R.id.rl_left, "field 'rl_left'");
    target.rl_left = finder.castView(view, R.id.rl_left, "field 'rl_left'");
    view = finder.findRequiredView(source, R.id.tv_num, "field 'tvNum'");
    target.tvNum = finder.castView(view, R.id.tv_num, "field 'tvNum'");
    view = finder.findRequiredView(source, R.id.tv_title, "field 'tvTitle'");
    target.tvTitle = finder.castView(view, R.id.tv_title, "field 'tvTitle'");
    view = finder.findRequiredView(source, R.id.rl_title, "field 'rl_title'");
    target.rl_title = finder.castView(view, R.id.rl_title, "field 'rl_title'");
    view = finder.findRequiredView(source, R.id.img_right, "field 'imgRight'");
    target.imgRight = finder.castView(view, R.id.img_right, "field 'imgRight'");
    // The activity also looks this list up by id into its own mPullRefreshListView field, so both
    // fields refer to the same view.
    view = finder.findRequiredView(source, R.id.pull_refresh_list, "field 'pullRefreshList'");
    target.pullRefreshList = finder.castView(view, R.id.pull_refresh_list, "field 'pullRefreshList'");
    view = finder.findRequiredView(source, R.id.img_shaixuan, "field 'imgShaixuan'");
    target.imgShaixuan = finder.castView(view, R.id.img_shaixuan, "field 'imgShaixuan'");
    view = finder.findRequiredView(source, R.id.img_search, "field 'imgSearch'");
    target.imgSearch = finder.castView(view, R.id.img_search, "field 'imgSearch'");
    view = finder.findRequiredView(source, R.id.img_saomiao, "field 'imgSaomiao'");
    target.imgSaomiao = finder.castView(view, R.id.img_saomiao, "field 'imgSaomiao'");
    view = finder.findRequiredView(source, R.id.linear_saomiao, "field 'linear_saomiao'");
    target.linear_saomiao = finder.castView(view, R.id.linear_saomiao, "field 'linear_saomiao'");
    view = finder.findRequiredView(source, R.id.back, "field 'back'");
    target.back = finder.castView(view, R.id.back, "field 'back'");
  }

  @Override
  public void unbind(T target) {
    // Nulls exactly the eleven fields that bind assigns, in the same order, so a field added to
    // bind must also be added here.
    target.rl_left = null;
    target.tvNum = null;
    target.tvTitle = null;
    target.rl_title = null;
    target.imgRight = null;
    target.pullRefreshList = null;
    target.imgShaixuan = null;
    target.imgSearch = null;
    target.imgSaomiao = null;
    target.linear_saomiao = null;
    target.back = null;
  }
}
