/*
 * Binds SettingActivity's title bar and three row layouts to its fields in bind and nulls them in
 * unbind. Each view is looked up with findRequiredView and then cast with castView, and the quoted
 * field name identifies the field if a lookup fails.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.RelativeLayout;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class SettingActivity$$ViewBinder<T extends SettingActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * The lookups follow the order declared here, not the field order in SettingActivity.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.rl_anquan, "field 'rlAnquan'");
    target.rlAnquan = finder.castView(view, R.id.rl_anquan, "field 'rlAnquan'");
    view = finder.findRequiredView(source, R.id.rl_chepai, "field 'rlChepai'");
    target.rlChepai = finder.castView(view, R.id.rl_chepai, "field 'rlChepai'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
  }

  /**
   * Clears the four references that bind filled.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.rlAnquan = null;
    target.rlChepai = null;
    target.rlHelp = null;
  }
}
