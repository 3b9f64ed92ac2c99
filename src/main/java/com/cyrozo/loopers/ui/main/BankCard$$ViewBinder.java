/*
 * Connects BankCard's six @Bind fields to their views: the title bar, binding button, bank name
 * text, card number and holder name inputs, and the bank chooser row. bind looks up each id with
 * findRequiredView, which fails if the view is absent, and castView assigns it to the field with
 * the type declared in BankCard. unbind nulls all six fields, so the activity no longer holds the
 * views.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class BankCard$$ViewBinder<T extends BankCard> implements ButterKnife.ViewBinder<T> {
  /**
   * Each field is set on its own, and the quoted text only names that field in the failure message
   * for a missing view.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.binding, "field 'binding'");
    target.binding = finder.castView(view, R.id.binding, "field 'binding'");
    view = finder.findRequiredView(source, R.id.bank_name, "field 'bank_name'");
    target.bank_name = finder.castView(view, R.id.bank_name, "field 'bank_name'");
    view = finder.findRequiredView(source, R.id.card_num, "field 'card_num'");
    target.card_num = finder.castView(view, R.id.card_num, "field 'card_num'");
    view = finder.findRequiredView(source, R.id.username, "field 'username'");
    target.username = finder.castView(view, R.id.username, "field 'username'");
    view = finder.findRequiredView(source, R.id.choose_bank, "field 'choose_bank'");
    target.choose_bank = finder.castView(view, R.id.choose_bank, "field 'choose_bank'");
  }

  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.binding = null;
    target.bank_name = null;
    target.card_num = null;
    target.username = null;
    target.choose_bank = null;
  }
}
