/*
 * Settings menu: the security row opens SecurityActivity2 and the plate row opens
 * UpdateCarbrandActivity. tuichu logs the user out. It clears preferences under the "GameApp"
 * prefix, starts LoginActivity, clears the cache, finishes MainActivity.activity, runs
 * Ex.Activity's exit, finishes this screen and finally kills the app's own process.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;

import butterknife.Bind;

import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.ui.main.LoginActivity;
import com.cyrozo.loopers.ui.main.MainActivity;
import com.cyrozo.loopers.widget.TitleBar;

public class SettingActivity extends BaseActivity implements View.OnClickListener {
	@Bind(R.id.pub_title)
	TitleBar pubTitle;
	@Bind(R.id.rl_chepai)
	RelativeLayout rlChepai;
	@Bind(R.id.rl_anquan)
	RelativeLayout rlAnquan;
	@Bind(R.id.rl_help)
	RelativeLayout rlHelp;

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
		return R.layout.activity_setting;
	}

	@Override
	protected void exInitView() {
		super.exInitView();
		pubTitle.setBack("", true);
		pubTitle.setTitle("设置", true);

		rlAnquan.setOnClickListener(this);
		rlChepai.setOnClickListener(this);
		rlHelp.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		// Only the rl_chepai and rl_anquan ids lead to another screen here.
		switch (v.getId()) {
		case R.id.rl_chepai:
			Intent intent4 = new Intent(this, UpdateCarbrandActivity.class);
			startActivity(intent4);
			break;
		case R.id.rl_anquan:
			Intent intent3 = new Intent(this, SecurityActivity2.class);
			startActivity(intent3);
			break;
		default:
			break;

		}
	}

	/**
	 * 退出
	 * 
	 * @param view
	 */
	public void tuichu(View view) {
		// 清除数据
		Ex.Perference(mActivity).clearByPre("GameApp");
		Ex.Activity(mActivity).start(LoginActivity.class);
		Ex.Cache(getApplicationContext()).clear();
		// Relies on the static MainActivity.activity being non-null when the user logs out;
		// otherwise this line throws.
		MainActivity.activity.finish();
		Ex.Activity(mActivity).exit();
		finish();
		// Ends the current process after all the clean-up calls above have run.
		android.os.Process.killProcess(android.os.Process.myPid());
	}

}
