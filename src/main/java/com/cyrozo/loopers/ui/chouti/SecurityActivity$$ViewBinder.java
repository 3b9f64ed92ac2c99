/*
 * Binds the seven widgets of SecurityActivity's layout to its package-visible fields when bind is
 * called, and clears them again in unbind. Each field is found with findRequiredView and then
 * given its declared type with castView. The quoted field name goes with each lookup so that a
 * missing or wrongly typed view can be reported by the Java field it was meant for.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.EditText;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class SecurityActivity$$ViewBinder<T extends SecurityActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * source is the object the finder searches, and target receives the views. The lookups run in
   * declaration order, and each one reuses the local view before the typed reference is stored.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.et_01, "field 'et01'");
    target.et01 = finder.castView(view, R.id.et_01, "field 'et01'");
    view = finder.findRequiredView(source, R.id.et_02, "field 'et02'");
    target.et02 = finder.castView(view, R.id.et_02, "field 'et02'");
    view = finder.findRequiredView(source, R.id.et_03, "field 'et03'");
    target.et03 = finder.castView(view, R.id.et_03, "field 'et03'");
    view = finder.findRequiredView(source, R.id.et_04, "field 'et04'");
    target.et04 = finder.castView(view, R.id.et_04, "field 'et04'");
    view = finder.findRequiredView(source, R.id.et_05, "field 'et05'");
    target.et05 = finder.castView(view, R.id.et_05, "field 'et05'");
    view = finder.findRequiredView(source, R.id.et_06, "field 'et06'");
    target.et06 = finder.castView(view, R.id.et_06, "field 'et06'");
  }

  /**
   * Sets every field that bind filled back to null so the target no longer holds references to the
   * views. The order of the assignments does not matter.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.et01 = null;
    target.et02 = null;
    target.et03 = null;
    target.et04 = null;
    target.et05 = null;
    target.et06 = null;
  }
}
