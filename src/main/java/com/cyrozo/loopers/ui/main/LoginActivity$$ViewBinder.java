/*
 * Wires the login screen's eight views into a LoginActivity: bind looks up each id in source
 * through the finder, casts the view to the field's type and stores it on the target, and unbind
 * sets those same eight fields back to null. bind must run before the activity touches any of
 * these fields, and after unbind they are null again.
 */
package com.cyrozo.loopers.ui.main;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;

public class LoginActivity$$ViewBinder<T extends LoginActivity> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // findRequiredView fails, naming the field from the description string, when source has no
    // view with this id, so every id here must exist in the bound layout.
    view = finder.findRequiredView(source, R.id.et_user, "field 'etUser'");
    target.etUser = finder.castView(view, R.id.et_user, "field 'etUser'");
    view = finder.findRequiredView(source, R.id.et_pwd, "field 'etPwd'");
    target.etPwd = finder.castView(view, R.id.et_pwd, "field 'etPwd'");
    view = finder.findRequiredView(source, R.id.btn_login, "field 'btnLogin'");
    target.btnLogin = finder.castView(view, R.id.btn_login, "field 'btnLogin'");
    view = finder.findRequiredView(source, R.id.tv_register, "field 'tvRegister'");
    target.tvRegister = finder.castView(view, R.id.tv_register, "field 'tvRegister'");
    view = finder.findRequiredView(source, R.id.tv_help, "field 'tvHelp'");
    target.tvHelp = finder.castView(view, R.id.tv_help, "field 'tvHelp'");
    view = finder.findRequiredView(source, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    target.tvForgetpwd = finder.castView(view, R.id.tv_forgetpwd, "field 'tvForgetpwd'");
    view = finder.findRequiredView(source, R.id.ll_input, "field 'll_input'");
    target.ll_input = finder.castView(view, R.id.ll_input, "field 'll_input'");
    view = finder.findRequiredView(source, R.id.ll_log, "field 'll_log'");
    target.ll_log = finder.castView(view, R.id.ll_log, "field 'll_log'");
  }

  @Override public void unbind(T target) {
    target.etUser = null;
    target.etPwd = null;
    target.btnLogin = null;
    target.tvRegister = null;
    target.tvHelp = null;
    target.tvForgetpwd = null;
    target.ll_input = null;
    target.ll_log = null;
  }
}
