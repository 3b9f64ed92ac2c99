/*
 * Shows the splash layout for three seconds, then routes the user. On the first launch it clears a
 * first-run flag and opens GuideActivity. If a token is stored, it sends a login request; with no
 * token it opens LoginActivity. The login request is built in onStart from the token field, and
 * onSuccess handles the reply: it saves the returned profile and token and opens MainActivity. On
 * a nonzero error_code, an unparseable reply or onError, the user falls back to LoginActivity.
 * onDestroy removes the delayed runnable.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.util.Log;
import android.widget.Toast;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.Utils;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class WelcomeActivity extends BaseActivity implements NetIble {
    /**
     * Created with no looper argument, so it uses the looper of the thread that builds the
     * activity. onDestroy must remove the callback through this same instance.
     */
    Handler handler = new Handler();
    /**
     * Set in myRunnable from preferences and read later by onStart, so it must be assigned before
     * the login task is started.
     */
    String token;

    @Override
    protected int exInitLayout() {
        return R.layout.activity_welcome;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // Waits 3000 ms before myRunnable decides which screen follows.
        handler.postDelayed(myRunnable, 3000);
    }

    private Runnable myRunnable = new Runnable() {
        @Override
        public void run() {
            SharedPreferences sharedPreferences = getSharedPreferences("share", MODE_PRIVATE);
            // Defaults to true when the key has never been written, so a fresh install takes the
            // guide branch.
            boolean isFirstRun = sharedPreferences.getBoolean("isFirstRun", true);
            SharedPreferences.Editor editor = sharedPreferences.edit();
            if (isFirstRun) {
                Log.v("TAG", "第一次运行");
                editor.putBoolean("isFirstRun", false);
                // commit writes synchronously, so the false flag is stored before this activity
                // finishes, and the next launch takes the else branch.
                editor.commit();
                startActivity(new Intent(WelcomeActivity.this, GuideActivity.class));
                WelcomeActivity.this.finish();
            } else {
                Log.v("TAG", "不是第一次运行");
                token = Ex.Perference(mActivity).getString("token");
                // A stored token is sent for validation only when Utils.isNotEmpty accepts it.
                // Otherwise the user goes straight to manual login.
                if (Utils.isNotEmpty(token)) {
                    startTask("https://www.app-server.example:9530", WHAT_LOGIN, true, NetTask.TYPE_FORM, false);
                } else {
                    startActivity(new Intent(WelcomeActivity.this, LoginActivity.class));
                    WelcomeActivity.this.finish();
                }
            }
        }
    };

    public static final int WHAT_LOGIN = 0;

    @Override
    public Map<String, String> onStart(int what) {
        // Stays null for any request code other than WHAT_LOGIN.
        Map<String, String> map = null;
        switch (what) {
            //token验证
            case WHAT_LOGIN:
                map = new HashMap<>();
                map.put("method", "loopers.user.login");
                map.put("token", token);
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
        Log.v("TAG", "验证token成功:" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when error_code is absent, so a reply without that key is handled as
            // a success.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
                startActivity(new Intent(this, LoginActivity.class));
                finish();
            } else {
                switch (what) {
                    case WHAT_LOGIN:
                        if (jsonObject.optInt("error_code") == 0) {
                            // getJSONObject throws if either level is missing. The catch block
                            // below then sends the user to LoginActivity instead of MainActivity.
                            JSONObject jo = jsonObject.getJSONObject("loopers.user.login").getJSONObject("content");
                            // optString returns an empty string for an absent key, so missing
                            // profile fields are saved as empty strings.
                            String user_phone = jo.optString("user_phone");
                            String user_id = jo.optString("user_id");
                            String user_name = jo.optString("user_name");
                            String user_sex = jo.optString("user_sex");
                            String user_email = jo.optString("user_email");
                            String user_image = jo.optString("user_image");
                            String user_area = jo.optString("user_area");
                            String user_city = jo.optString("user_city");
                            String register_time = jo.optString("register_time");
                            String qrcode_url = jo.optString("qrcode_url");
                            String plate_number = jo.optString("plate_number");
                            String token = jo.optString("token");
                            Ex.Perference(mActivity).putString("user_phone", user_phone);
                            Ex.Perference(mActivity).putString("user_id", user_id);
                            Ex.Perference(mActivity).putString("user_name", user_name);
                            Ex.Perference(mActivity).putString("user_sex", user_sex);
                            Ex.Perference(mActivity).putString("user_email", user_email);
                            Ex.Perference(mActivity).putString("user_image", user_image);
                            Ex.Perference(mActivity).putString("user_area", user_area);
                            Ex.Perference(mActivity).putString("user_city", user_city);
                            Ex.Perference(mActivity).putString("register_time", register_time);
                            Ex.Perference(mActivity).putString("qrcode_url", qrcode_url);
                            Ex.Perference(mActivity).putString("plate_number", plate_number);
                            // The token from the reply overwrites the stored one, so later
                            // requests carry the token the server just returned.
                            Ex.Perference(mActivity).putString("token", token);
                            startActivity(new Intent(this, MainActivity.class));
                            finish();
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            startActivity(new Intent(this, LoginActivity.class));
            finish();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {
        // Any request failure shows its message and falls back to manual login. finish removes the
        // splash from the back stack.
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show();
        startActivity(new Intent(this, LoginActivity.class));
        finish();
    }

    @Override
    protected void onDestroy() {
        // Stops a pending runnable from opening another activity after this one is gone, for
        // example when the user leaves within the first three seconds.
        handler.removeCallbacks(myRunnable);
        super.onDestroy();
    }


}
