/*
 * Builds a left-side sliding drawer over a host activity and sends taps on its rows to other
 * screens. initMenuLeft must run first: it creates the SlidingMenu, attaches it to the activity,
 * fills the header from stored preferences and registers this object as the click listener for
 * seven rows. onClick then starts the screen matching the tapped row's id through the activity
 * that initMenuLeft saved. The menu, avatar view and name view live in static fields, so each call
 * to initMenuLeft replaces whatever an earlier instance stored there.
 */
package com.cyrozo.loopers.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.apache.commons.lang3.StringUtils;
import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.ZTDeviceInfo;
import com.jeremyfeinstein.slidingmenu.lib.SlidingMenu;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.ui.chouti.CollectActivity;
import com.cyrozo.loopers.ui.chouti.GuanYuActivity;
import com.cyrozo.loopers.ui.chouti.OrderActivity;
import com.cyrozo.loopers.ui.chouti.NoticeActivity;
import com.cyrozo.loopers.ui.chouti.SettingActivity;
import com.cyrozo.loopers.ui.chouti.UserInfoActivity;

public class MenuUtilsActivity implements View.OnClickListener {

	private int screenWidth;
	/**
	 * Static and shared by every instance. It stays null until initMenuLeft runs.
	 */
	public static SlidingMenu menu;
	/**
	 * Set only by initMenuLeft. While it is null, onClick ignores every tap.
	 */
	public Activity activity;
	public static ImageView img_head;
	public static TextView tv_name;
	RelativeLayout rlZiliao, rlDingdan, rlShoucang, rlNotice, rlYue, rlSetting,
			rlAbout;

	public void initMenuLeft(Activity mactivity) {

		this.activity = mactivity;
		// Width in pixels of the default display, read once per call and used to size the drawer.
		screenWidth = activity.getWindowManager().getDefaultDisplay().getWidth();
		menu = new SlidingMenu(activity);
		menu.setMode(SlidingMenu.LEFT);
		menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		menu.setShadowDrawable(R.color.transparent);
		menu.setBehindOffsetRes(R.dimen.slidingmenu_offset);
		// The drawer is 80% of the screen width, truncated by the cast: 1080 px gives 864, and
		// 1081 px gives 864.8, which becomes 864.
		int leftoffset = (int) (screenWidth * 0.8);
		menu.setBehindWidth(leftoffset);
		menu.setFadeDegree(0.35f);
		// Inflates the drawer layout. All the findViewById calls below search this layout, so they
		// must come after this line.
		menu.setMenu(R.layout.layout_chouti);
		menu.attachToActivity(activity, SlidingMenu.SLIDING_CONTENT);
		// Runs just after attaching and may override the full-screen touch mode set above: a
		// visible menu gets TOUCHMODE_NONE.
		if (menu.getVisibility() == View.INVISIBLE) {
			menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_FULLSCREEN);
		} else if (menu.getVisibility() == View.VISIBLE) {
			menu.setTouchModeAbove(SlidingMenu.TOUCHMODE_NONE);
		}
		img_head = (ImageView) menu.findViewById(R.id.img_head);
		tv_name = (TextView) menu.findViewById(R.id.tv_name);
		img_head = (ImageView) menu.findViewById(R.id.img_head);
		// The name and avatar come from preferences saved elsewhere, and each call reads them
		// again.
		tv_name.setText(Ex.Perference(activity).getString("user_name"));
		img_head.setTag(Ex.Perference(activity).getString("user_image"));
		// The avatar is loaded only when a non-empty user_image is stored. Otherwise the layout's
		// default image stays.
		if (img_head.getTag() != null
				&& img_head.getTag().equals(
						Ex.Perference(activity).getString("user_image"))
				&& !StringUtils.isEmpty(Ex.Perference(activity).getString(
						"user_image"))) {
			ImageLoaderUtil.displayImageByUrl(img_head,
					Ex.Perference(activity).getString("user_image"), 8,
					2);
		}

		rlZiliao = (RelativeLayout) menu.findViewById(R.id.rl_ziliao);
		rlDingdan = (RelativeLayout) menu.findViewById(R.id.rl_dingdan);
		rlShoucang = (RelativeLayout) menu.findViewById(R.id.rl_shoucang);
		rlNotice = (RelativeLayout) menu.findViewById(R.id.rl_notice);
		rlYue = (RelativeLayout) menu.findViewById(R.id.rl_yue);
		rlSetting = (RelativeLayout) menu.findViewById(R.id.rl_setting);
		rlAbout = (RelativeLayout) menu.findViewById(R.id.rl_about);

		rlZiliao.setOnClickListener(this);
		rlDingdan.setOnClickListener(this);
		rlShoucang.setOnClickListener(this);
		rlNotice.setOnClickListener(this);
		rlYue.setOnClickListener(this);
		rlSetting.setOnClickListener(this);
		rlAbout.setOnClickListener(this);
		// The version text is a fixed label followed by the app's version name.
		TextView tvVersion = (TextView) menu.findViewById(R.id.tvVersion);
		tvVersion.setText("版本号："
				+ ZTDeviceInfo.getInstance().getAppVersionName());

	}

	@Override
	public void onClick(View v) {
		if (activity != null) {
			// Ids not listed below fall through without starting anything.
			switch (v.getId()) {
			case R.id.rl_ziliao:
				activity.startActivity(new Intent(activity,
						UserInfoActivity.class));
				break;
			case R.id.rl_dingdan:
				activity.startActivity(new Intent(activity,
						OrderActivity.class));
				break;
			case R.id.rl_shoucang:
				activity.startActivity(new Intent(activity,
						CollectActivity.class));
				break;
			case R.id.rl_notice:
				activity.startActivity(new Intent(activity,
						NoticeActivity.class));
				break;
			case R.id.rl_yue:
				activity.startActivity(new Intent(activity,
						AccountActivity.class));
				break;
			case R.id.rl_setting:
				activity.startActivity(new Intent(activity,
						SettingActivity.class));
				break;
			case R.id.rl_about:
				activity.startActivity(new Intent(activity,
						GuanYuActivity.class));
				break;
			}
		}
	}
}
