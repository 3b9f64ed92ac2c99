/*
 * ButterKnife binding for NoticeActivity: bind finds the required pub_title view in the source and
 * casts it into the target's pubTitle field, and unbind sets that field back to null.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class NoticeActivity$$ViewBinder<T extends NoticeActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
      target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    }

    @Override public void unbind(T target) {
      target.pubTitle = null;
    }
  }
