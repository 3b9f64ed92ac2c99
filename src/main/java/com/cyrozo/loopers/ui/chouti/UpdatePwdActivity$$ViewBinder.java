/*
 * Binds UpdatePwdActivity's title bar and its two password fields by id through ButterKnife;
 * unbind nulls the same three fields.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class UpdatePwdActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.chouti.UpdatePwdActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * A missing pub_title, et_02 or et_03 view makes the lookup fail with the field's name in the
   * message.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.et_02, "field 'et02'");
    target.et02 = finder.castView(view, R.id.et_02, "field 'et02'");
    view = finder.findRequiredView(source, R.id.et_03, "field 'et03'");
    target.et03 = finder.castView(view, R.id.et_03, "field 'et03'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.et02 = null;
    target.et03 = null;
  }
}
