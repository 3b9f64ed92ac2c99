/*
 * Connects the user-info layout's views to the activity's fields for the ButterKnife library. bind
 * looks up each of the thirteen ids in the source through the Finder, which requires the view to
 * exist, then casts it to the declared field type and stores it on the target. unbind sets those
 * same thirteen fields back to null. bind must have run before the activity touches any of these
 * fields.
 */
package com.cyrozo.loopers.ui.chouti;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.widget.TitleBar;

public class UserInfoActivity$$ViewBinder<T extends UserInfoActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each lookup passes a description such as "field 'pubTitle'", which the Finder puts into its
   * error when a required id is absent from the source. Binding therefore fails at the first
   * missing view and does not leave a null field behind.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.pub_title, "field 'pubTitle'");
    // castView converts the found view to the target field's type, here TitleBar.
    target.pubTitle = finder.castView(view, R.id.pub_title, "field 'pubTitle'");
    view = finder.findRequiredView(source, R.id.img_myhead, "field 'imgMyhead'");
    target.imgMyhead = finder.castView(view, R.id.img_myhead, "field 'imgMyhead'");
    view = finder.findRequiredView(source, R.id.tv_name1, "field 'tvName1'");
    target.tvName1 = finder.castView(view, R.id.tv_name1, "field 'tvName1'");
    view = finder.findRequiredView(source, R.id.tv_name2, "field 'tvName2'");
    target.tvName2 = finder.castView(view, R.id.tv_name2, "field 'tvName2'");
    view = finder.findRequiredView(source, R.id.tv_sex, "field 'tvSex'");
    target.tvSex = finder.castView(view, R.id.tv_sex, "field 'tvSex'");
    view = finder.findRequiredView(source, R.id.tv_diqu, "field 'tvDiqu'");
    target.tvDiqu = finder.castView(view, R.id.tv_diqu, "field 'tvDiqu'");
    view = finder.findRequiredView(source, R.id.rl_name, "field 'rlName'");
    target.rlName = finder.castView(view, R.id.rl_name, "field 'rlName'");
    view = finder.findRequiredView(source, R.id.rl_sex, "field 'rlSex'");
    target.rlSex = finder.castView(view, R.id.rl_sex, "field 'rlSex'");
    view = finder.findRequiredView(source, R.id.rl_diqu, "field 'rlDiqu'");
    target.rlDiqu = finder.castView(view, R.id.rl_diqu, "field 'rlDiqu'");
    view = finder.findRequiredView(source, R.id.mailbox, "field 'mailbox'");
    target.mailbox = finder.castView(view, R.id.mailbox, "field 'mailbox'");
    view = finder.findRequiredView(source, R.id.mail_address, "field 'mail_address'");
    target.mail_address = finder.castView(view, R.id.mail_address, "field 'mail_address'");
    view = finder.findRequiredView(source, R.id.update_pw, "field 'update_pw'");
    target.update_pw = finder.castView(view, R.id.update_pw, "field 'update_pw'");
    view = finder.findRequiredView(source, R.id.card_brand, "field 'card_brand'");
    target.card_brand = finder.castView(view, R.id.card_brand, "field 'card_brand'");
  }

  /**
   * Clears every bound field, so the target no longer holds the views after unbinding; any later
   * use of these fields finds null.
   */
  @Override public void unbind(T target) {
    target.pubTitle = null;
    target.imgMyhead = null;
    target.tvName1 = null;
    target.tvName2 = null;
    target.tvSex = null;
    target.tvDiqu = null;
    target.rlName = null;
    target.rlSex = null;
    target.rlDiqu = null;
    target.mailbox = null;
    target.mail_address = null;
    target.update_pw = null;
    target.card_brand = null;
  }
}
