/*
 * Binds GuanYuActivity's title bar view to its pubTitle field, failing with that field named if
 * the view is missing, and nulls the field in unbind.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class GuanYuActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.chouti.GuanYuActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
  }
}
