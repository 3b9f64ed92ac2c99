/*
 * Shows the bill of a finished parking order, lets the user pick a payment channel and a coupon,
 * then pays. The amount and order code arrive as intent extras in one of two shapes. toPay
 * subtracts the coupon, and showChoice redraws the total and the selection marks after every
 * change. Once PayChannel.pay reports success, a form request tells the server; a reply with
 * error_code 0 opens PayFinishActivity and closes this screen with RESULT_OK.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

import pay.PayChannel;

/** The bill of an ended parking trade: a coupon may lower it, then it is paid through WeChat or Alipay. */
public class OrderPayActivity extends BaseActivity implements View.OnClickListener, NetIble {
    /**
     * The request code for the post-payment request; onStart answers only for it.
     */
    public static final int WHAT_PAID = 0;
    private static final int REQUEST_YOUHUI = 1;

    private TextView tvMoney;
    private ImageView imgWeixin;
    private ImageView imgZhifubao;
    private ImageView imgYouhui;
    private String order;
    /**
     * The bill before any coupon.
     */
    private double money;
    /**
     * The coupon value returned by the picker; it stays 0 until one is chosen.
     */
    private int youhuiMoney;
    /**
     * Either weixin or zhifubao, as set by the row clicks; the string is handed to PayChannel.pay.
     */
    private String channel = "weixin";

    @Override
    protected int exInitLayout() {
        return R.layout.activity_order_pay;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Registered before any startTask, which needs the NetIble.
        initIble(this);
        Bundle extras = getIntent().getExtras();
        // A Money extra means a double amount with orderid; otherwise amount is a string that is
        // parsed, paired with order_code, and a missing amount gives 0. The intent must carry
        // extras.
        if (extras.containsKey("Money")) {
            money = extras.getDouble("Money");
            order = extras.getString("orderid");
        } else {
            money = Double.parseDouble(extras.getString("amount", "0"));
            order = extras.getString("order_code");
        }
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        Bundle extras = getIntent().getExtras();
        ((TextView) findViewById(R.id.aa_tv_add_activity)).setText("订单号：" + order + "    车牌：" + extras.getString("chepai", ""));
        ((TextView) findViewById(R.id.tv_name)).setText(extras.getString("name", ""));
        ((TextView) findViewById(R.id.tv_totaltime)).setText("停车时长：" + extras.getString("Total_Time", ""));
        tvMoney = (TextView) findViewById(R.id.tv_money);
        imgWeixin = (ImageView) findViewById(R.id.img_weixin);
        imgZhifubao = (ImageView) findViewById(R.id.img_zhifubao);
        imgYouhui = (ImageView) findViewById(R.id.img_youhui);
        findViewById(R.id.rl_weixin).setOnClickListener(this);
        findViewById(R.id.rl_zhifubao).setOnClickListener(this);
        findViewById(R.id.rl_youhui).setOnClickListener(this);
        showChoice();
    }

    private double toPay() {
        // The result never goes below zero: money 12.5 with a 20 coupon gives 0.0, and money 30
        // with a 5 coupon gives 25.0.
        return Math.max(0, money - youhuiMoney);
    }

    private void showChoice() {
        // The double prints with a decimal, as in ￥25.0.
        tvMoney.setText("￥" + toPay());
        imgWeixin.setImageResource(channel.equals("weixin") ? R.mipmap.screening_03 : R.mipmap.screening_05);
        imgZhifubao.setImageResource(channel.equals("zhifubao") ? R.mipmap.screening_03 : R.mipmap.screening_05);
        imgYouhui.setImageResource(youhuiMoney > 0 ? R.mipmap.screening_03 : R.mipmap.screening_05);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_weixin:
                channel = "weixin";
                break;
            case R.id.rl_zhifubao:
                channel = "zhifubao";
                break;
            case R.id.rl_youhui:
                // The coupon is taken in onActivityResult; the showChoice call below changes
                // nothing in this case.
                startActivityForResult(new Intent(mActivity, ChooseYouhuiActivity.class), REQUEST_YOUHUI);
                break;
        }
        showChoice();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled picker keeps the earlier coupon, and a result without YH_money resets it to
        // 0.
        if (requestCode == REQUEST_YOUHUI && resultCode == RESULT_OK && data != null) {
            youhuiMoney = data.getIntExtra("YH_money", 0);
            showChoice();
        }
    }

    /** The 去支付 button (android:onClick). */
    public void pay(View v) {
        if (PayChannel.pay(channel, order, toPay())) {
            // Sent only after the payment call succeeds; TYPE_FORM makes NetTask post the map from
            // onStart.
            startTask("https://www.service-b.example:9530", WHAT_PAID, true, NetTask.TYPE_FORM, false);
        } else {
            Ex.Toast(mContext).show("支付未成功，请重新支付");
        }
    }

    @Override
    public Map<String, String> onStart(int what) {
        // For any other code this returns null, and NetTask then asks onStartWithJson.
        return what == WHAT_PAID ? MgrNet.User().alipay(order) : null;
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
    public void onSuccess(int what, String result, boolean isCache) {
        try {
            JSONObject object = new JSONObject(result);
            // A reply without error_code counts as success, because optInt falls back to 0.
            if (object.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(object.optString("error_msg"));
                return;
            }
            Intent intent = new Intent(mActivity, PayFinishActivity.class);
            intent.putExtra("pay_money", toPay());
            startActivity(intent);
            // Set before finish so the starting screen receives RESULT_OK.
            setResult(RESULT_OK);
            finish();
        } catch (JSONException e) {
            Ex.Log().e(e.toString());
        }
    }

    @Override
    public void onSuccess(int what, InputStream stream, HashMap<String, String> headerMap, boolean isCache) {
    }

    @Override
    public void onError(int what, int errorCode, String error) {
        // error holds either the exception text or the HTTP status text from NetTask.
        Ex.Toast(mContext).show(error);
    }
}
