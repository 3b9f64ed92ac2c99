/*
 * Binds the title bar, the plate-prefix TextView and the ClearEditText of UpdateCarbrandActivity
 * in bind, and nulls them in unbind. The wheel view is not bound here; the activity looks it up
 * itself.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.example.library.widget.ClearEditText;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class UpdateCarbrandActivity$$ViewBinder<T extends UpdateCarbrandActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup is findRequiredView followed by castView, and the quoted field name identifies the
   * target field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.tv_car, "field 'tvCar'");
    target.tvCar = finder.castView(view, R.id.tv_car, "field 'tvCar'");
    view = finder.findRequiredView(source, R.id.et_input, "field 'etInput'");
    target.etInput = finder.castView(view, R.id.et_input, "field 'etInput'");
  }

  /**
   * Releases the three view references set in bind.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.tvCar = null;
    target.etInput = null;
  }
}
