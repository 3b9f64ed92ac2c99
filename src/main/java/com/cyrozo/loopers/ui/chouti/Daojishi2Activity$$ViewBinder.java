/*
 * Binds the title bar with id pub_title into Daojishi2Activity.pubTitle and clears that field on
 * unbind. findRequiredView fails, naming the field, if the view is missing.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class Daojishi2Activity$$ViewBinder<T extends Daojishi2Activity>
    implements ButterKnife.ViewBinder<T>
{
  @Override
  public void bind(ButterKnife.Finder finder, T target, Object source)
  {
    View view = (View) finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    target.pubTitle = ((TitleBar)finder.castView(view, R.id.pub_title, "field 'pubTitle'"));
  }

  @Override
  public void unbind(T target)
  {
    target.pubTitle = null;
  }
}
