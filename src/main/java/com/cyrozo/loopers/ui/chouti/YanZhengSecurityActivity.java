/*
 * Asks the user for an SMS verification code before opening UpdatePwdActivity or SecurityActivity.
 * Pressing send starts the WHAT_GETCODE request, and its success starts a one-minute countdown
 * that disables the send button; onDestroy cancels that countdown. Pressing next with a non-empty
 * input starts WHAT_UPDATE, whose body carries the typed code, and on success the "type" intent
 * extra chooses the next screen. The body builders (onStart, onStartWithJson) and the reply
 * handler (onSuccess) are keyed by the request code passed to startTask. The views they use are
 * filled in by the companion view binder.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Context;
import android.content.Intent;
import android.os.CountDownTimer;
import android.util.Log;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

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
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONException;
import org.json.JSONObject;

public class YanZhengSecurityActivity extends BaseActivity implements NetIble{

    /**
     * Request codes passed to startTask and switched on in onStart, onStartWithJson and onSuccess,
     * so each must stay distinct.
     */
    public static final int WHAT_GETCODE = 0;
    public static final int WHAT_UPDATE = 1;

    @Bind(R.id.pub_title)
    TitleBar pubTitle;

    @Override
    protected int exInitLayout() {
        return R.layout.activity_yan_zheng_security;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("安全验证", true);
        btn_send.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UIHelper.hideSystemKeyBoard(v);
                // Only asks the server to send a code. The countdown starts in onSuccess, so a
                // failed request leaves the button usable.
                startTask("https://api.parking.example:9530",WHAT_GETCODE,true,NetTask.TYPE_FORM,false);
            }
        });
        btn_next.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only emptiness is checked here; whether the code is right is decided by the
                // server's reply to WHAT_UPDATE.
                if(StringUtils.isEmpty(et_input.getText().toString())){
                    Ex.Toast(mActivity).show("请输入您的验证码");
                }else{
                    // The server checks the code (update_pwd2's body); the next screen opens on its answer (WHAT_UPDATE).
                    startTask("https://api.parking.example:9530",WHAT_UPDATE,true,NetTask.TYPE_FORM,false);
                }
            }
        });

        // One-shot timer: after 800 ms it asks the input method to show the keyboard for et_input,
        // then cancels itself so its background thread ends.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {

            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_input
                        .getContext().getSystemService( Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_input, 0);
                timer.cancel();
            }
        }, 800);

    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Passes this activity, as NetIble, to initIble; the callbacks below build the request
        // bodies and handle the replies.
        initIble(this);
    }

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    /**
     * Stops the countdown so onTick and onFinish no longer touch this screen's views after it is
     * destroyed.
     */
    @Override
    protected void onDestroy() {
        if(mCountTimer!=null){
            mCountTimer.cancel();
        }
        super.onDestroy();
    }

    @Override
    public void onError(int what, int e, String message) {

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Form body: only WHAT_GETCODE has one, with the phone read from the "user_name"
        // preference. Any other code, WHAT_UPDATE included, gets null.
        Map<String,String>map=new HashMap<String, String>();
        switch (what) {
            case WHAT_GETCODE:
                map.put("method","loopers.sms.verifycode");
                map.put("phone", Ex.Perference(mActivity).getString("user_name"));
                break;
            default:
                map=null;
                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        // JSON body: WHAT_GETCODE sends the "login_name" preference as Phone_Number, and
        // WHAT_UPDATE serializes whatever update_pwd2 returns for the typed code. Any other code
        // yields null.
        Gson gson = new Gson();
        String jsonStr=null;
        switch (what) {
            case WHAT_GETCODE:
                Map<String,String>map=new HashMap<String, String>();
                map.put("Phone_Number", Ex.Perference(mActivity).getString("login_name"));
                jsonStr=gson.toJson(map);
                break;
            case WHAT_UPDATE:
                jsonStr=gson.toJson(MgrNet.User().update_pwd2(et_input.getText().toString()));
                break;

        }
        return jsonStr;

    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG",result);
        try {
            JSONObject jo=new JSONObject(result);
            // optInt yields 0 when error_code is missing, so a reply without it counts as success.
            // Any nonzero code shows error_msg and skips the switch.
            if(jo.optInt("error_code")!=0){
                Ex.Toast(mContext).show(jo.optString("error_msg"));
            }else{
                switch (what) {
                    case WHAT_GETCODE:
                        if(jo.optInt("error_code")==0){
                            // 1*60*1000 = 60000 ms, ticking every 1000 ms, so the send button
                            // stays disabled for about a minute.
                            mCountTimer=new SafeCountTimer(1*60*1000L,1000L);
                            mCountTimer.start();
                        }
                        break;
                    case WHAT_UPDATE:
                        if(jo.optInt("error_code")==0){
                            // The "type" extra picks the follow-up. "1" opens UpdatePwdActivity;
                            // "2" clears the saved isSetpwd flag and kouling value, then opens
                            // SecurityActivity. Any other value leaves this screen open. Both
                            // branches cancel the countdown and finish this activity, so back does
                            // not return here.
                            if(getIntent().getStringExtra("type").equals("1")){
                                if(mCountTimer!=null){
                                    mCountTimer.cancel();
                                }
                                Intent intent=new Intent(mActivity,UpdatePwdActivity.class);
                                startActivity(intent);
                                finish();
                            }else if(getIntent().getStringExtra("type").equals("2")){
                                if(mCountTimer!=null){
                                    mCountTimer.cancel();
                                }
                                Ex.Perference(mActivity).putBoolean("isSetpwd",false);
                                Ex.Perference(mActivity).putString("kouling","");
                                Intent intent=new Intent(mActivity,SecurityActivity.class);
                                startActivity(intent);
                                finish();
                            }
                        }
                        break;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }


    @Bind(R.id.et_input)
    EditText et_input;
    @Bind(R.id.btn_send)
    Button btn_send;
    @Bind(R.id.tv_tips)
    TextView tv_tip;
    @Bind(R.id.btn_next)
    Button btn_next;

    private SafeCountTimer mCountTimer;
    /**
     * Drives the resend button during the wait: each tick shows the tip and disables the button
     * with the remaining seconds, and finishing restores it.
     */
    public class SafeCountTimer extends CountDownTimer {


        public SafeCountTimer(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            tv_tip.setVisibility(View.VISIBLE);
            // Integer division rounds down; for example, 42700 ms left shows "42秒后重发".
            btn_send.setText((millisUntilFinished / 1000) + "秒后重发");
            btn_send.setBackgroundResource(R.color.btn_huise);
            btn_send.setEnabled(false);


        }

        @Override
        public void onFinish() {
            tv_tip.setVisibility(View.GONE);
            btn_send.setEnabled(true);
            // Re-enables the button with empty text and gives it back the security_1_04 image as
            // its background.
            btn_send.setText("");
            btn_send.setBackgroundResource(R.mipmap.security_1_04);
        }
    }


}
