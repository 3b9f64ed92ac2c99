/*
 * Connects BallGameCarStopList's title bar and list view fields to the R.id.pub_title and
 * R.id.listview views in the source, failing if either is missing. unbind clears both fields back
 * to null.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class BallGameCarStopList$$ViewBinder<T extends BallGameCarStopList> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.listview, "field 'listview'");
    target.listview = finder.castView(view, R.id.listview, "field 'listview'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.listview = null;
  }
}
