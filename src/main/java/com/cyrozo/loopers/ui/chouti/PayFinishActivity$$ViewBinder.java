/*
 * ButterKnife binding for PayFinishActivity: bind finds the required pub_title and tv_money views
 * in the source and casts them into pubTitle and tvMoney, and unbind sets both fields back to
 * null. A missing view fails with the field description given.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class PayFinishActivity$$ViewBinder<T extends PayFinishActivity> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
      View view;
      view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
      target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
      view = finder.findRequiredView(source, R.id.tv_money, "field 'tvMoney'");
      target.tvMoney = finder.castView(view, R.id.tv_money, "field 'tvMoney'");
    }

    @Override public void unbind(T target) {
      target.pubTitle = null;
      target.tvMoney = null;
    }
  }
