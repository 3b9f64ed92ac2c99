/*
 * Connects the six view fields of WithdrawalsActivity to their layout views by resource id, and
 * releases them again. bind looks up each required view in source through the finder and casts it
 * to the field's type; the quoted field name is used in the finder's error message when a view is
 * missing. unbind sets every field back to null, so the activity stops referencing the views. bind
 * must run before the activity uses any of these fields.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class WithdrawalsActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.main.WithdrawalsActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.withdrawals, "field 'withdrawals'");
    target.withdrawals = finder.castView(view, R.id.withdrawals, "field 'withdrawals'");
    view = finder.findRequiredView(source, R.id.add_bankcard, "field 'add_bankcard'");
    target.add_bankcard = finder.castView(view, R.id.add_bankcard, "field 'add_bankcard'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bankName'");
    target.bankName = finder.castView(view, R.id.bank_name, "field 'bankName'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'cardNum'");
    target.cardNum = finder.castView(view, R.id.card_num, "field 'cardNum'");
    view = finder.findRequiredView(source, R.id.bank_img, "field 'bank_img'");
    target.bank_img = finder.castView(view, R.id.bank_img, "field 'bank_img'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.withdrawals = null;
    target.add_bankcard = null;
    target.bankName = null;
    target.cardNum = null;
    target.bank_img = null;
  }
}
