/*
 * Resets a forgotten password through two server requests. The send button checks the phone
 * number, disables itself and starts a 120-second countdown, then requests a verification code.
 * The confirm button checks the phone, both passwords and the code locally before requesting the
 * reset. The request codes WHAT_GETCODE and WHAT_FORGETPW link each request to its form parameters
 * in onStart and to its handling in onSuccess and onError. onStart reads the field text at the
 * moment it is called.
 */
package com.cyrozo.loopers.ui.main;

import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.Utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

//忘记密码
public class ForgetPwActivity extends BaseActivity implements NetIble, View.OnClickListener {
    @Bind(R.id.send)
    Button send;
    @Bind(R.id.phone_et)
    EditText phone_et;
    @Bind(R.id.pw_one)
    EditText pw_one;
    @Bind(R.id.pw_two)
    EditText pw_two;
    @Bind(R.id.code)
    EditText code;
    @Bind(R.id.confirm)
    Button confirm;

    /**
     * Replaced by a new countdown on each valid send tap; only its onFinish re-enables the send
     * button.
     */
    private MyCount mc;

    /**
     * Request codes used by startTask, onStart, onSuccess and onError to tell the two requests
     * apart.
     */
    public static final int WHAT_GETCODE = 0;
    public static final int WHAT_FORGETPW = 1;

    @Override
    protected int exInitLayout() {
        return R.layout.forget_layout;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Registers this activity as the NetIble that supplies request parameters and receives the
        // replies.
        initIble(this);
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        send.setOnClickListener(this);
        confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.send:
                Boolean Is_phone = Utils.isMobile(phone_et.getText().toString());
                if (Is_phone) {
                    //手机号有效时，计时120秒
                    send.setEnabled(false);
                    // 1000 * 120 = 120000 ms with a tick every 1000 ms, so the button label counts
                    // down once per second for two minutes.
                    mc = new MyCount(1000 * 120, 1000);
                    mc.start();
                    //请求网络
                    startTask("https://app-server.example:9530", WHAT_GETCODE, false, NetTask.TYPE_FORM, false);

                } else {
                    Toast.makeText(this, "请输入正确手机号", Toast.LENGTH_SHORT).show();
                }
                break;
            case R.id.confirm:
                // The checks run in order: phone not empty, both passwords not empty, passwords
                // equal, code not empty; the first failing check shows its toast and no request is
                // sent, so "abc" against "abd" stops at the mismatch toast.
                if (Utils.isNotEmpty(phone_et.getText().toString())) {
                    if (!Utils.isNotEmpty(pw_one.getText().toString()) || !Utils.isNotEmpty(pw_two.getText().toString())) {
                        Toast.makeText(this, "密码不能为空", Toast.LENGTH_SHORT).show();
                        return;
                    }
                    //判断密码一致
                    if (pw_one.getText().toString().equals(pw_two.getText().toString())) {
                        if (Utils.isNotEmpty(code.getText().toString())) {
                            //请求网络
                            startTask("https://app-server.example:9530", WHAT_FORGETPW, true, NetTask.TYPE_FORM, false);
                        } else {
                            Toast.makeText(this, "验证码不能为空", Toast.LENGTH_SHORT).show();
                        }
                    } else {
                        Toast.makeText(this, "两次密码输入不一致，请重新输入", Toast.LENGTH_SHORT).show();
                    }

                } else {
                    Toast.makeText(this, "手机号不能为空", Toast.LENGTH_SHORT).show();
                    return;
                }
                break;
        }
    }

    @Override
    public Map<String, String> onStart(int what) {
        // "method" selects the server operation; the reset sends the phone as "name" and only
        // pw_one as "password", since pw_two is only compared locally.
        Map<String, String> map = new HashMap<>();
        switch (what) {
            case WHAT_GETCODE:
                map.put("method", "loopers.sms.verifycode");
                map.put("phone", phone_et.getText().toString());
                break;
            case WHAT_FORGETPW:
                map.put("method", "loopers.user.forgetpassword");
                map.put("name", phone_et.getText().toString());
                map.put("verify_code", code.getText().toString());
                map.put("password", pw_one.getText().toString());
                break;
            default:
                // An unknown request code yields a null parameter map.
                map = null;
                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        return null;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", "成功:" + result);
        try {
            JSONObject jo = new JSONObject(result);
            // optInt returns 0 when error_code is missing, so a reply without it counts as
            // success; a nonzero code shows error_msg and stops.
            if (jo.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jo.optString("error_msg"));
                return;
            }
            switch (what) {
                case WHAT_GETCODE:
                    if (jo.optInt("error_code") == 0) {
                        Toast.makeText(this, "验证码发送成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
                case WHAT_FORGETPW:
                    if (jo.optInt("error_code") == 0) {
                        // A successful reset closes the screen.
                        finish();
                        Toast.makeText(this, "修改密码成功", Toast.LENGTH_SHORT).show();
                    }
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {
        switch (what) {
            case WHAT_GETCODE:
                Toast.makeText(this, "验证码发送失败", Toast.LENGTH_SHORT).show();
                break;
            case WHAT_FORGETPW:
                Toast.makeText(this, "修改密码失败", Toast.LENGTH_SHORT).show();
                break;
        }
    }

    class MyCount extends CountDownTimer {
        /***
         * @param millisInFuture    The number of millis in the future from the call
         *                          to {@link #start()} until the countdown is done and {@link #onFinish()}
         *                          is called.
         * @param countDownInterval The interval along the way to receive
         *                          {@link #onTick(long)} callbacks.
         */
        public MyCount(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onFinish() {
            send.setEnabled(true);
            send.setText("获取验证码");
        }

        @Override
        public void onTick(long millisUntilFinished) {
            if (send != null) {
                // Integer division truncates to whole seconds, e.g. 119500 ms left shows "119秒".
                send.setText(String.valueOf(millisUntilFinished / 1000) + "秒");
            }
        }
    }
}
