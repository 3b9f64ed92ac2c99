/*
 * Connects AccountActivity's three @Bind fields to their views. bind looks up each id in the
 * source with findRequiredView, which fails if the view is missing, and casts it into the field.
 * unbind sets the same three fields back to null.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class AccountActivity$$ViewBinder<T extends AccountActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.withdrawals, "field 'withdrawals'");
    target.withdrawals = finder.castView(view, R.id.withdrawals, "field 'withdrawals'");
    view = finder.findRequiredView(source, R.id.money, "field 'Mymoney'");
    target.Mymoney = finder.castView(view, R.id.money, "field 'Mymoney'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.withdrawals = null;
    target.Mymoney = null;
  }
}
