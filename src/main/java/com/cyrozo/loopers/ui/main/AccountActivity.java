/*
 * Shows the signed-in user's account balance and opens the withdrawal screen. exInitBundle
 * registers the activity as the NetIble callback, and exInitView starts a WHAT_MYMONEY form
 * request. onStart supplies that request's method name and stored token. onSuccess parses the
 * reply and writes the balance into the money text view. The withdrawal button passes whatever
 * that text view shows on to WithdrawalsActivity.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 账户
 */

public class AccountActivity extends BaseActivity implements View.OnClickListener,NetIble {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.withdrawals)
    Button withdrawals;
    @Bind(R.id.money)
    TextView Mymoney;
    /**
     * Last balance parsed from the server; it stays null until a WHAT_MYMONEY reply with
     * error_code 0 has been handled.
     */
    Double money;
    public static final int WHAT_MYMONEY = 0;

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Registers this activity as the receiver of the onStart and onSuccess callbacks that
        // startTask relies on.
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.account;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setTitle("账户",true);
        withdrawals.setOnClickListener(this);
        // WHAT_MYMONEY is the code that onStart and onSuccess switch on to choose the parameters
        // and the reply handling.
        startTask("https://api.parking-app.example:9530", WHAT_MYMONEY, true, NetTask.TYPE_FORM, false);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.withdrawals:
                //提现
                Intent intent = new Intent(this, WithdrawalsActivity.class);
                // Passes the displayed string rather than the money field, so the next screen gets
                // the formatted text, or the layout's initial text if the balance has not loaded
                // yet.
                intent.putExtra("money",Mymoney.getText().toString());
                startActivity(intent);
                break;
            default:
                break;
        }
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_MYMONEY: {
                map.put("method", "loopers.user.usercheckmoney");
                map.put("token", token);
            }
            break;

            default:
                // Any other request code gets no parameter map at all.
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
    public void onSuccess(int what, String result, boolean isCache) {
        JSONObject jsonObject = null;
        Log.v("TAG","获取账户余额:"+ result);
        try {
            jsonObject = new JSONObject(result);
            // A nonzero error_code shows the server's error_msg, and the balance is not parsed.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_MYMONEY: {
                        if (jsonObject.optInt("error_code") == 0) {
                            // The balance is read from the content object under the same method
                            // name that onStart sent, then formatted by NumberUtil.keepTwoDecimal
                            // for display.
                            money = jsonObject.optJSONObject("loopers.user.usercheckmoney").optJSONObject("content").optDouble("money");
                            Mymoney.setText(NumberUtil.keepTwoDecimal(money));

                        }
                    }
                    break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream inputStream, HashMap<String, String> hashMap, boolean isCache) {

    }

    @Override
    public void onError(int what, int statuCode, String error) {

    }
}
