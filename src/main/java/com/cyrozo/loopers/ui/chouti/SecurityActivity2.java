/*
 * Account-security menu that shows the stored user_email, a check mark when isSetpwd is true, and
 * three clickable rows. The email row opens UpdateInfoActivity for a result under request code
 * EMAIL, and onActivityResult copies the returned "content" extra into tv_email. The rl_chepai row
 * opens PwdChooseActivity. The help row opens YanZhengSecurityActivity with type "1" and closes
 * this screen.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.widget.TitleBar;

public class SecurityActivity2 extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.pub_title)
	TitleBar pubTitle;
	@Bind(R.id.rl_email)
	RelativeLayout rl_email;
	@Bind(R.id.rl_chepai)
	RelativeLayout rlChepai;
	@Bind(R.id.rl_help)
	RelativeLayout rlHelp;
	@Bind(R.id.tv_email)
	TextView tv_email;
	@Bind(R.id.img_state)
	ImageView img_state;

	@Override
	protected void exInitAfter() {
		super.exInitAfter();
	}

	@Override
	protected void exInitBundle() {
		super.exInitBundle();
	}

	@Override
	protected int exInitLayout() {
		return R.layout.activity_security2;
	}

	@Override
	protected void exInitView() {
		super.exInitView();
		pubTitle.setBack("", true);
		pubTitle.setTitle("账户安全", true);

		rl_email.setOnClickListener(this);
		rlChepai.setOnClickListener(this);
		rlHelp.setOnClickListener(this);

		tv_email.setText(Ex.Perference(mActivity).getString("user_email"));
	}

	@Override
	public void onResume() {
		// Runs each time the screen comes to the front. The check mark therefore reflects an
		// isSetpwd value that another screen stored while this one was covered.
		super.onResume();
		// 是否设置密码，设置后显示对号
		img_state.setVisibility(Ex.Perference(mActivity).getBoolean("isSetpwd") ? View.VISIBLE
				: View.INVISIBLE);
	}

	/**
	 * Request code passed to startActivityForResult and matched in onActivityResult.
	 */
	private static final int EMAIL = 4;

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_email:
			Intent intent4 = new Intent(this, UpdateInfoActivity.class);
			intent4.putExtra("title", "邮箱");
			startActivityForResult(intent4, EMAIL);
			break;
		case R.id.rl_chepai:
			startActivity(new Intent(this, PwdChooseActivity.class));
			break;
		case R.id.rl_help:
			Intent intent5 = new Intent(mActivity, YanZhengSecurityActivity.class);
			intent5.putExtra("type", "1");
			startActivity(intent5);
			// Closing here means that going back from YanZhengSecurityActivity does not return to
			// this menu.
			finish();
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// A cancelled result leaves the email text unchanged. With RESULT_OK, data is
		// dereferenced, so the result must carry an Intent.
		if (resultCode == RESULT_OK) {
			switch (requestCode) {
			case EMAIL:
				tv_email.setText(data.getStringExtra("content"));
				break;

			}
		}
	}

}
