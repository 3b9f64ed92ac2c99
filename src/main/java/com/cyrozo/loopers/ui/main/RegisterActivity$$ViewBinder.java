/*
 * Binds the activity's four annotated view fields from the layout by id and clears them again on
 * unbind.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class RegisterActivity$$ViewBinder<T extends RegisterActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each view is looked up by id and then cast to its field's type. The string names the field in
   * the error ButterKnife raises when a required view is missing or has the wrong type.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = (View) finder.findRequiredView(source, R.id.img_01, "field 'img01'");
    target.img01 = (ImageView) finder.castView(view, R.id.img_01, "field 'img01'");
    view = (View) finder.findRequiredView(source, R.id.rl_anim, "field 'rlAnim'");
    target.rlAnim = (RelativeLayout) finder.castView(view, R.id.rl_anim, "field 'rlAnim'");
    view = (View) finder.findRequiredView(source, R.id.img_02, "field 'img02'");
    target.img02 = (ImageView) finder.castView(view, R.id.img_02, "field 'img02'");
    view = (View) finder.findRequiredView(source, R.id.img_03, "field 'img03'");
    target.img03 = (ImageView) finder.castView(view, R.id.img_03, "field 'img03'");
  }

  /**
   * Nulls the same four fields so the activity stops referencing views of a torn-down layout.
   */
  @Override public void unbind(T target) {
    target.img01 = null;
    target.rlAnim = null;
    target.img02 = null;
    target.img03 = null;
  }
}
