/*
 * Screen for editing a licence plate, where a wheel of 33 province abbreviations picks the prefix
 * shown in tvCar and etInput holds the rest. The title bar's "完成" action refuses empty input and
 * otherwise starts WHAT_UPDAT_CARBRAND as a form request. onStart supplies the form fields:
 * method, the stored token, and the plate, which is tvCar's text followed by etInput's text.
 * onStartWithJson builds a separate JSON body through MgrNet.Base().base_param for the same id.
 * onSuccess with error_code 0 stores the combined plate in preferences under plate_number and
 * closes the screen. The soft keyboard is shown 800 ms after setup by a one-shot Timer.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.TextView;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.widget.ClearEditText;
import com.example.library.widget.wheelview.WheelView;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 修改车牌号
 */
public class UpdateCarbrandActivity extends BaseActivity implements NetIble {

	/**
	 * Last text chosen on the wheel; it is written in endSelect and read by the Runnable that
	 * updates tvCar.
	 */
	private String content;
	/**
	 * Request id that routes onStart, onStartWithJson and onSuccess to the plate update.
	 */
	public static final int WHAT_UPDAT_CARBRAND = 0;

	@Bind(R.id.et_input)
	ClearEditText etInput;
	private WheelView mWheelView;
	@Bind(R.id.pub_title)
	TitleBar pubTitle;
	@Bind(R.id.tv_car)
	TextView tvCar;

	@Override
	protected void exInitAfter() {
		super.exInitAfter();
	}

	@Override
	protected void exInitBundle() {
		super.exInitBundle();
		initIble(this);
	}

	@Override
	protected int exInitLayout() {
		return R.layout.activity_update_carbrand;
	}

	@Override
	protected void exInitView() {
		super.exInitView();
		pubTitle.setBack("", true);
		pubTitle.setTitle("修改车牌", true);
		pubTitle.setExt("完成", true, new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Only etInput is checked, so the prefix sent is whatever tvCar shows at that
				// moment. For example, after the wheel selects "沪" and the user types "A12345",
				// the plate sent is "沪A12345".
				if (StringUtils.isEmpty(etInput.getText().toString())) {
					Ex.Toast(mActivity).show("请输入您的车牌号码");
					return;
				} else {
					// Started as NetTask.TYPE_FORM; for this id, onStart builds the form fields.
					startTask("https://app-server.example:9530",
							WHAT_UPDAT_CARBRAND, true,
							NetTask.TYPE_FORM, false);
				}

			}
		});
		// 滚轮加载车牌前缀
		tvCar.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Tapping the prefix text only makes the wheel visible.
				mWheelView.setVisibility(View.VISIBLE);
			}
		});
		mWheelView = (WheelView) this.findViewById(R.id.wheelView);
		mWheelView.setData(getData1());

		mWheelView.setOnSelectListener(new WheelView.OnSelectListener() {
			@Override
			public void endSelect(int id, String text) {
				// The text is kept in the field and applied through runOnUiThread, so tvCar is
				// changed on the main thread whichever thread calls endSelect.
				content = text;

				UpdateCarbrandActivity.this.runOnUiThread(new Runnable() {

					@Override
					public void run() {
						tvCar.setText(content);
					}
				});

			}

			@Override
			public void selecting(int id, String text) {
			}
		});
		// 延迟弹出软键盘
		Timer timer = new Timer();
		// Runs once on the Timer thread after 800 ms and cancels its own timer after showing the
		// keyboard.
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) etInput
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(etInput, 0);
				timer.cancel();
			}
		}, 800);

	}

	// 滚轮的省份数据
	private ArrayList<String> getData1() {
		// Copies the 33 abbreviations into a new ArrayList in array order. That order is the wheel
		// order, so index 0 is "京" and index 32 is "川".
		ArrayList<String> mDatas = new ArrayList<String>();
		String[] countryArray = new String[] { "京", "津", "沪", "渝", "蒙", "新",
				"藏", "宁", "桂", "港", "澳", "黑", "吉", "辽", "晋", "冀", "青",
				"鲁", "豫", "苏", "皖", "浙", "闽", "赣", "湘", "鄂", "粤", "琼",
				"甘", "陕", "黔", "滇", "川" };
		List<String> mDatas1 = Arrays.asList(countryArray);
		for (int i = 0; i < mDatas1.size(); i++) {
			mDatas.add(mDatas1.get(i));
		}
		return mDatas;
	}

	@Override
	public void onSuccess(int what, String result, boolean hashCache) {
		Ex.Log().d(result + "-----------");
		try {
			JSONObject json = new JSONObject(result);
			// optInt gives 0 when error_code is missing or not a number, so such a reply takes the
			// success path.
			if (json.optInt("error_code") != 0) {
				Ex.Toast(mContext).show(json.optString("error_msg"));
				return;
			} else {
				switch (what) {
				case WHAT_UPDAT_CARBRAND:
					if (json.optInt("error_code") == 0) {
						// The stored plate is rebuilt from the current tvCar and etInput text
						// rather than from the values that were sent.
						Ex.Perference(mActivity).putString("plate_number", tvCar.getText().toString() + etInput.getText().toString());
						Ex.Toast(mActivity).show("修改成功！");
						finish();
					}
					break;

				}
			}
		} catch (JSONException e) {
			e.printStackTrace();
			// Unparseable replies show "修改失败" and keep the screen open.
			Ex.Toast(mContext).show("修改失败");
		}
	}

	@Override
	public void onSuccess(int what, InputStream result,
			HashMap<String, String> cookies, boolean hashCache) {
	}

	@Override
	public void onError(int what, int e, String message) {

	}

	@Override
	public Map<String, String> onStart(int what) {
		Map<String, String> start = null;
		switch (what) {
		case WHAT_UPDAT_CARBRAND:
			// The token stored in preferences is sent with the update request.
			String token = Ex.Perference(mActivity).getString("token");

			start = new HashMap<String, String>();
			start.put("method", "loopers.user.updateuserinfo");
			start.put("token", token);
			// 车牌号
			start.put("plate_number", tvCar.getText().toString()
					+ etInput.getText().toString());
			break;
		}
		// Returns null for any id other than WHAT_UPDAT_CARBRAND.
		return start;
	}

	@Override
	public String onStartWithJson(int what) {
		String jsonStr = null;
		Gson gson = new Gson();
		switch (what) {
		case WHAT_UPDAT_CARBRAND:
			Map<String, String> map = new HashMap<String, String>();
			// The JSON body uses the key "Plate_Number", while the form map in onStart uses
			// "plate_number"; both carry the same prefix-plus-input text.
			map.put("Plate_Number",
					tvCar.getText().toString() + etInput.getText().toString());
			jsonStr = gson.toJson(MgrNet.Base().base_param(map));
			break;

		}
		return jsonStr;
	}

	@Override
	public Map<String, Object> onStartNetParam(int what) {
		// Returns null for every id; this screen's request parameters come from onStart and
		// onStartWithJson.
		return null;
	}
}
