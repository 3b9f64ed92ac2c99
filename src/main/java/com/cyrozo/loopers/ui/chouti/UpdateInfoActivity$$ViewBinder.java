/*
 * Connects UpdateInfoActivity's bound fields to the views of its inflated layout through
 * ButterKnife. bind looks up each view by id and casts it to the field's type. unbind clears the
 * same seven fields, so the activity no longer holds the views.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class UpdateInfoActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.chouti.UpdateInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails with an error naming the field when its id is absent, so all seven ids
   * must exist in the layout being bound.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
    view = finder.findRequiredView(source, R.id.rl_man, "field 'rlMan'");
    target.rlMan = finder.castView(view, R.id.rl_man, "field 'rlMan'");
    view = finder.findRequiredView(source, R.id.rl_woman, "field 'rlWoman'");
    target.rlWoman = finder.castView(view, R.id.rl_woman, "field 'rlWoman'");
    view = finder.findRequiredView(source, R.id.img_man, "field 'imgMan'");
    target.imgMan = finder.castView(view, R.id.img_man, "field 'imgMan'");
    view = finder.findRequiredView(source, R.id.img_woman, "field 'imgWoman'");
    target.imgWoman = finder.castView(view, R.id.img_woman, "field 'imgWoman'");
    view = finder.findRequiredView(source, R.id.linear_sex, "field 'linearSex'");
    target.linearSex = finder.castView(view, R.id.linear_sex, "field 'linearSex'");
  }

  /**
   * Sets every field that bind assigned back to null, one for one.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.etInput = null;
    target.rlMan = null;
    target.rlWoman = null;
    target.imgMan = null;
    target.imgWoman = null;
    target.linearSex = null;
  }
}
