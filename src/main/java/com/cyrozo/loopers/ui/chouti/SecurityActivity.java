/*
 * Screen that collects a six-character pay password from one text field and sends it as soon as
 * the sixth character is entered. exInitView focuses the field, shows the soft keyboard after an
 * 800 ms Timer delay, and attaches a TextWatcher that copies the text into pwd before it calls
 * startTask with WHAT_UPDATE. For that request id, onStartWithJson turns
 * MgrNet.User().update_zhifupwd(pwd) into a JSON string with Gson. When onSuccess sees error_code
 * 0, it stores isSetpwd=true in preferences, hides the keyboard and closes the screen.
 * SecurityActivity2 reads the same isSetpwd flag to show its check mark.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Context;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.utils.UIHelper;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 设置支付密码
 */
public class SecurityActivity extends BaseActivity implements NetIble {

	@Bind(R.id.pub_title)
	TitleBar pubTitle;
	@Bind(R.id.et_01)
	EditText et01;
	@Bind(R.id.et_02)
	EditText et02;
	@Bind(R.id.et_03)
	EditText et03;
	@Bind(R.id.et_04)
	EditText et04;
	@Bind(R.id.et_05)
	EditText et05;
	@Bind(R.id.et_06)
	EditText et06;

	public static final int WHAT_UPDATE = 1;
	private String pwd;

	@Override
	protected void exInitAfter() {
		super.exInitAfter();
	}

	@Override
	protected void exInitBundle() {
		super.exInitBundle();
		// Hands this activity, as the NetIble implementation, to initIble. The callbacks below are
		// the NetIble methods.
		initIble(this);
	}

	@Override
	protected int exInitLayout() {
		return R.layout.activity_security;
	}

	@Override
	protected void exInitView() {
		super.exInitView();
		pubTitle.setBack("", true);
		pubTitle.setTitle("账户安全", true);

		// eText has no @Bind annotation, so it is looked up here by id in the inflated layout.
		eText = (EditText) findViewById(R.id.password_text);
		eText.requestFocus();

		// 延迟弹出软键盘
		Timer timer = new Timer();
		// The task runs once on the Timer's own background thread after 800 ms. Calling cancel
		// inside the task ends that timer, so its thread does not stay alive.
		timer.schedule(new TimerTask() {
			public void run() {
				InputMethodManager inputManager = (InputMethodManager) eText
						.getContext().getSystemService(
								Context.INPUT_METHOD_SERVICE);
				inputManager.showSoftInput(eText, 0);
				timer.cancel();
			}
		}, 800);

		// 输满6位后提交密码
		eText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before,
					int count) {
				// Fires whenever the length becomes exactly 6. For example, typing "123456" sends
				// on the sixth character; deleting one character and typing it again sends a
				// second request.
				if (s.length() == 6) {
					// Appending "" turns the CharSequence into a String snapshot that
					// onStartWithJson reads later.
					pwd = s + "";
					startTask("https://203.0.113.10/loopers/server/bin/customer/cs_userPayPWset.php", WHAT_UPDATE,
							true, NetTask.TYPE_JSON, false);

				}

			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count,
					int after) {
			}

			@Override
			public void afterTextChanged(Editable edit) {
			}
		});
	}

	private EditText eText;

	private List<EditText> list_et = new ArrayList<EditText>();

	@Override
	public void onSuccess(int what, String result, boolean hashCache) {
		Ex.Log().d("what==========" + what + "==========result=====" + result);
		try {
			JSONObject json = new JSONObject(result);
			// optInt returns 0 when error_code is absent or not a number, so a reply without that
			// key counts as success. A nonzero code shows error_msg in a toast.
			if (json.optInt("error_code") != 0) {
				Ex.Toast(mContext).show(json.optString("error_msg"));
				return;
			} else {
				switch (what) {
				case WHAT_UPDATE:
					if (json.optInt("error_code") == 0) {
						Ex.Toast(mActivity).show("修改成功！");
						// SecurityActivity2.onResume reads this flag to show its check mark.
						Ex.Perference(mActivity).putBoolean("isSetpwd", true);
						UIHelper.hideSystemKeyBoard(eText);
						finish();
					}
					break;
				}
			}
		} catch (JSONException e) {
			// A reply that is not a valid JSON object only produces the "修改失败" toast, and the
			// screen stays open.
			e.printStackTrace();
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
		// startTask above uses NetTask.TYPE_JSON, and the body for WHAT_UPDATE is built in
		// onStartWithJson instead of here.
		return null;
	}

	@Override
	public String onStartWithJson(int what) {
		// Any request id other than WHAT_UPDATE returns null.
		String jsonStr = null;
		Gson gson = new Gson();
		switch (what) {
		case WHAT_UPDATE:
			// pwd was set by the TextWatcher just before startTask, so it holds the six characters
			// typed.
			jsonStr = gson.toJson(MgrNet.User().update_zhifupwd(pwd));
			break;

		}
		return jsonStr;
	}

	@Override
	public Map<String, Object> onStartNetParam(int what) {
		return null;
	}

}
