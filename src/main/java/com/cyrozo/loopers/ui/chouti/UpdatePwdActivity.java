/*
 * Changes the logged-in user's password. The title bar's confirm button checks that the new
 * password (et02) and its repeat (et03) are both filled and identical, then calls startTask with
 * WHAT_UPDATE. onStart supplies the user name and current password from preferences plus the new
 * one. onSuccess saves the new password under login_pwd, so the next change sends it as the
 * current password, and then closes the screen.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Context;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class UpdatePwdActivity extends BaseActivity implements NetIble {

    /**
     * Request code given to startTask and matched in onStart, onStartWithJson and onSuccess.
     */
    public static final int WHAT_UPDATE = 1;

    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.et_02)
    EditText et02;
    @Bind(R.id.et_03)
    EditText et03;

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
        return R.layout.activity_update_pwd;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("修改密码", true);
        pubTitle.setExt("完成", true, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty fields are rejected first and mismatching entries second; a request starts
                // only when both checks pass.
                if (StringUtils.isEmpty(et02.getText().toString())
                        || StringUtils.isEmpty(et03.getText().toString())) {
                    Ex.Toast(mActivity).show("请输入完整");
                    return;
                }
                if (!et02.getText().toString()
                        .equals(et03.getText().toString())) {
                    Ex.Toast(mActivity).show("两次密码输入不一致");
                    return;
                } else {
                    startTask("https://api-server.example:9530", WHAT_UPDATE, true,
                            NetTask.TYPE_FORM, false);
                }
            }
        });

        // Show the keyboard after a short delay, once the view is ready
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et02.getContext()
                        .getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et02, 0);
                // Cancelling ends the Timer thread after its single 800 ms run.
                timer.cancel();
            }
        }, 800);
    }

    @Override
    public void onError(int what, int e, String message) {
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> m = new HashMap<String, String>();
        switch (what) {
            case WHAT_UPDATE:
                m.put("method", "loopers.admin.userupdatepassword");
                m.put("name", Ex.Perference(mActivity).getString("user_name"));
                m.put("password",
                        Ex.Perference(mActivity).getString("login_pwd"));
                m.put("new_password", et02.getText().toString());
                Log.v("TAG", "method:" + "loopers.admin.userupdatepassword");
                Log.v("TAG", "name:" + Ex.Perference(mActivity).getString("user_name"));
                Log.v("TAG", "password:***");
                Log.v("TAG", "new_password:***");

                break;
            default:
                m = null;
                break;
        }
        return m;
    }

    @Override
    public String onStartWithJson(int what) {
        Gson gson = new Gson();
        String data = null;
        switch (what) {
            case WHAT_UPDATE:
                data = gson.toJson(MgrNet.User().update_pwd(et02.getText().toString()));
                break;
        }
        return data;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        // No extra network parameters are supplied.
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", result);
        try {
            JSONObject root = new JSONObject(result);
            if (root.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(root.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_UPDATE:
                        if (root.optInt("error_code") == 0) {
                            // Storing the new password keeps login_pwd current, since the next
                            // onStart sends it as the old password.
                            Ex.Perference(mActivity).putString("login_pwd", et02.getText().toString());
                            Ex.Toast(mActivity).show("修改成功！");
                            this.finish();
                        }
                }

            }
        } catch (JSONException e) {
            // Invalid JSON shows the generic failure toast 修改失败 and leaves the screen open.
            e.printStackTrace();
            Ex.Toast(mContext).show("修改失败");
        }
    }

    @Override
    public void onSuccess(int what, InputStream result,
                          HashMap<String, String> cookies, boolean hashCache) {
    }
}
