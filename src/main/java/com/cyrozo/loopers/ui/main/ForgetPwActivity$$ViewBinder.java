/*
 * Binds ForgetPwActivity's six view fields from the inflated layout and later clears them. bind
 * looks up each id through the ButterKnife Finder with findRequiredView, which fails if the view
 * is absent, then casts it to the field's Button or EditText type. unbind sets the same six fields
 * to null.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class ForgetPwActivity$$ViewBinder<T extends com.cyrozo.loopers.ui.main.ForgetPwActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The description string names the field in the error raised when the view is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.send, "field 'send'");
    target.send = (Button) finder.castView(view, R.id.send, "field 'send'");
    view = finder.findRequiredView(source, R.id.phone_et, "field 'phone_et'");
    target.phone_et = (EditText) finder.castView(view, R.id.phone_et, "field 'phone_et'");
    view = finder.findRequiredView(source, R.id.pw_one, "field 'pw_one'");
    target.pw_one = (EditText) finder.castView(view, R.id.pw_one, "field 'pw_one'");
    view = finder.findRequiredView(source, R.id.pw_two, "field 'pw_two'");
    target.pw_two = (EditText) finder.castView(view, R.id.pw_two, "field 'pw_two'");
    view = finder.findRequiredView(source, R.id.code, "field 'code'");
    target.code = (EditText) finder.castView(view, R.id.code, "field 'code'");
    view = finder.findRequiredView(source, R.id.confirm, "field 'confirm'");
    target.confirm = (Button) finder.castView(view, R.id.confirm, "field 'confirm'");
  }

  @Override
  public void unbind(T target) {
    target.send = null;
    target.phone_et = null;
    target.pw_one = null;
    target.pw_two = null;
    target.code = null;
    target.confirm = null;
  }
}
