/*
 * Binds the six widgets of SecurityActivity2's layout to its fields when bind is called and clears
 * them in unbind. Each view is found with findRequiredView and then cast with castView. The quoted
 * name identifies the Java field when a view is missing or has the wrong type.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class SecurityActivity2$$ViewBinder<T extends SecurityActivity2> implements ButterKnife.ViewBinder<T> {
  /**
   * Runs the lookups in declaration order, reusing the local view for each one before the typed
   * reference goes into target.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.rl_email, "field 'rl_email'");
    target.rl_email = finder.castView(view, R.id.rl_email, "field 'rl_email'");
    view = finder.findRequiredView(source, R.id.rl_chepai, "field 'rlChepai'");
    target.rlChepai = finder.castView(view, R.id.rl_chepai, "field 'rlChepai'");
    view = finder.findRequiredView(source, R.id.rl_help, "field 'rlHelp'");
    target.rlHelp = finder.castView(view, R.id.rl_help, "field 'rlHelp'");
    view = finder.findRequiredView(source, R.id.tv_email, "field 'tv_email'");
    target.tv_email = finder.castView(view, R.id.tv_email, "field 'tv_email'");
    view = finder.findRequiredView(source, R.id.img_state, "field 'img_state'");
    target.img_state = finder.castView(view, R.id.img_state, "field 'img_state'");
  }

  /**
   * Nulls each field that bind set, releasing the view references.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.rl_email = null;
    target.rlChepai = null;
    target.rlHelp = null;
    target.tv_email = null;
    target.img_state = null;
  }
}
