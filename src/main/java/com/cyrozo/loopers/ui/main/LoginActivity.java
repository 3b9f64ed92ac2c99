/*
 * Lets a user sign in: on setup it skips straight to MainActivity when a HasLogin flag is stored,
 * and otherwise pre-fills the fields from saved credentials. Pressing the login button with both
 * fields non-empty starts a form request under WHAT_LOGIN; its parameter map is built in onStart
 * and the reply is handled in onSuccess, both keyed by that code. onSuccess stores the returned
 * profile, the token and the typed credentials in preferences and opens MainActivity. The register
 * and forgot-password links open their own activities.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;

import org.apache.commons.lang3.StringUtils;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class LoginActivity extends BaseActivity implements View.OnClickListener, NetIble {

    //声明view
    @Bind(R.id.et_user)
    EditText etUser;
    @Bind(R.id.et_pwd)
    EditText etPwd;
    @Bind(R.id.btn_login)
    Button btnLogin;
    @Bind(R.id.tv_register)
    TextView tvRegister;
    @Bind(R.id.tv_help)
    TextView tvHelp;
    @Bind(R.id.tv_forgetpwd)
    TextView tvForgetpwd;
    @Bind(R.id.ll_input)
    LinearLayout ll_input;
    @Bind(R.id.ll_log)
    LinearLayout ll_log;


    private Animation translateAnimation1 = null;

    /**
     * Request code given to startTask and matched in onStart and onSuccess to pick out the login
     * call.
     */
    public static final int WHAT_LOGIN = 0;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }


    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Passes this activity, which implements NetIble, to initIble; onStart and onSuccess below
        // are those NetIble callbacks.
        initIble(this);


    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_login;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // A stored HasLogin flag skips the form; finish() does not return from this method, so the
        // listeners, fields and animation below are still set up on the finishing activity.
        if (Ex.Perference(mActivity).getBoolean("HasLogin")){
            Intent intent = new Intent(mActivity, MainActivity.class);
            startActivity(intent);
            finish();
        }
        btnLogin.setOnClickListener(this);
        tvRegister.setOnClickListener(this);
        tvForgetpwd.setOnClickListener(this);

        // Pre-fills only when both a saved name and a saved password are non-empty; onSuccess
        // writes these two keys after a successful login.
        if( !Ex.String().isEmpty(Ex.Perference(mActivity).getString("login_name")) && !Ex.String().isEmpty(Ex.Perference(mActivity).getString("login_pwd"))){
            etUser.setText(Ex.Perference(mActivity).getString("login_name"));
            etPwd.setText(Ex.Perference(mActivity).getString("login_pwd"));
        }
        int LoginTop = ll_input.getTop();
        // Moves on the Y axis from the input block's current top to -800 pixels over 500 ms;
        // setFillAfter keeps the view at the end position once it finishes.
        translateAnimation1 = new TranslateAnimation(0, 0, LoginTop, -800);
        translateAnimation1.setDuration(500);
        translateAnimation1.setFillAfter(true);
        // Clicks on the two text fields reach onClick but match no case, so they fall to default
        // and do nothing.
        etUser.setOnClickListener(this);
        etPwd.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_login:
                // StringUtils.isEmpty is true only for null or zero length, so a field holding
                // just a space passes this check.
                if (StringUtils.isEmpty(etUser.getText().toString()) || StringUtils.isEmpty(etPwd.getText().toString())) {
                    Ex.Toast(mActivity).show("用户名或密码不能为空");
                } else {
                    // Starts the login request with the WHAT_LOGIN code and the form type; its
                    // parameters come from onStart.
                    startTask("https://api.parking.example:9530", WHAT_LOGIN, true, NetTask.TYPE_FORM, false);
                }
                break;

            case R.id.tv_register:
                startActivity(new Intent(this, RegisterActivity.class));

                break;

            case R.id.tv_forgetpwd:
                startActivity(new Intent(this, ForgetPwActivity.class));

                break;

            default:
                break;
        }
    }


    @Override
    public Map<String, String> onStart(int what) {
        // Stays null for any code other than WHAT_LOGIN.
        Map<String, String> map = null;
        switch (what) {
            case WHAT_LOGIN:
                map = new HashMap<>();
                map.put("method", "loopers.user.login");
                // The entered user text is sent twice, as both name and phone.
                map.put("name", etUser.getText().toString());
                map.put("phone", etUser.getText().toString());
                map.put("password", etPwd.getText().toString());
                break;
            default:
                break;
        }
        return map;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    @Override
    public String onStartWithJson(int what) {
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        // the response carries the session token and profile, so it is not logged
        Log.v("TAG", "登录成功");
        try {
            JSONObject jo = new JSONObject(result);
            // optInt reads a missing error_code as 0, which counts as success; any other value
            // shows the server's error_msg and keeps this screen open.
            if (jo.optInt("error_code")!=0){
                Ex.Toast(mContext).show(jo.optString("error_msg"));
            }else {
                switch (what) {
                    case WHAT_LOGIN:
                        if (jo.optInt("error_code") == 0) {
                            // getJSONObject throws JSONException when the method key or its
                            // content object is absent, which lands in the catch and shows the
                            // failure toast; the optString reads below instead give an empty
                            // string for absent fields.
                            JSONObject jsonObject = jo.getJSONObject("loopers.user.login").getJSONObject("content");
                            String user_phone = jsonObject.optString("user_phone");
                            String user_id = jsonObject.optString("user_id");
                            String user_name = jsonObject.optString("user_name");
                            String user_sex = jsonObject.optString("user_sex");
                            String user_email = jsonObject.optString("user_email");
                            String user_image = jsonObject.optString("user_image");
                            String user_area = jsonObject.optString("user_area");
                            String user_city = jsonObject.optString("user_city");
                            String register_time = jsonObject.optString("register_time");
                            String qrcode_url = jsonObject.optString("qrcode_url");
                            String plate_number = jsonObject.optString("plate_number");
                            String token = jsonObject.optString("token");
                            // Each profile field and the token go into preferences under the same
                            // key they have in the response.
                            Ex.Perference(mActivity).putString("user_phone",user_phone);
                            Ex.Perference(mActivity).putString("user_id",user_id);
                            Ex.Perference(mActivity).putString("user_name",user_name);
                            Ex.Perference(mActivity).putString("user_sex",user_sex);
                            Ex.Perference(mActivity).putString("user_email",user_email);
                            Ex.Perference(mActivity).putString("user_image",user_image);
                            Ex.Perference(mActivity).putString("user_area",user_area);
                            Ex.Perference(mActivity).putString("user_city",user_city);
                            Ex.Perference(mActivity).putString("register_time",register_time);
                            Ex.Perference(mActivity).putString("qrcode_url",qrcode_url);
                            Ex.Perference(mActivity).putString("plate_number", plate_number);
                            Ex.Perference(mActivity).putString("token", token);
                            // The credentials typed now are saved so exInitView can pre-fill them
                            // next time.
                            Ex.Perference(mActivity).putString("login_name", etUser.getText().toString());
                            Ex.Perference(mActivity).putString("login_pwd", etPwd.getText().toString());
                            Intent intent = new Intent(this, MainActivity.class);
                            startActivity(intent);
                            // Finishing removes the login screen, so pressing back in MainActivity
                            // does not return here.
                            finish();

                        }
                        break;
                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
            Ex.Toast(mContext).show("登录失败");
        }
    }

    /**
     * Stream responses and errors are not handled by this screen; both callbacks are left empty.
     */
    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {

    }


}
