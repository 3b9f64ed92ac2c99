/*
 * Shows a running parking order with a count-up timer. exInitView starts one request for the order
 * details, and onStart builds its form fields from the saved token and the "orderid" intent extra.
 * onSuccess fills the text views from the response's content object. It then works out the seconds
 * elapsed since start_scan_time, seeds the shared miss counter with them, and starts the
 * chronometer, whose tick listener increments and shows that counter. It also stores the order
 * fields in a Bundle, which goPay forwards to Daojishi2Activity. Clicking tv_time opens an
 * hour/minute picker that writes the chosen time back into that view.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.SystemClock;
import android.os.Vibrator;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.Chronometer;
import android.widget.CompoundButton;
import android.widget.TextView;

import butterknife.Bind;

import android.util.Log;
import com.bigkoo.pickerview.OptionsPickerView;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.widget.TitleBar;
import com.cyrozo.loopers.widget.switchbutton.SwitchButton;

import java.io.InputStream;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * One instance serves as the switch listener, the click listener for tv_time and the network
 * callback object, so every handler below shares its fields.
 */
public class DaojishiActivity extends BaseActivity implements CompoundButton.OnCheckedChangeListener, View.OnClickListener, NetIble {

    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.sw_jiance)
    SwitchButton swJiance;
    @Bind(R.id.tv_tip)
    TextView tvTip;
    @Bind(R.id.tv_time)
    TextView tv_time;
    @Bind(R.id.btn_pay)
    Button btnPay;
    private String hours, minutess;
    /**
     * Request code passed to startTask and matched in onStart, onStartWithJson and onSuccess to
     * recognise the order-detail request.
     */
    public static final int WHAT_GETHISTORY_ORDER_DETAILS = 0;

    /**
     * 时间计数：每次tick后，miss自动+1
     */
    int miss = 0;

    @Bind(R.id.tv_carstopname)
    TextView tvCarstopname;
    @Bind(R.id.tv_caradd)
    TextView tvCaradd;
    /**
     * Replaced with a new picker on every tv_time click.
     */
    OptionsPickerView pvOptions;
    /**
     * Last wheel positions chosen in the picker. They index into hourItems and minuteItems.
     */
    private int hourIndex;
    private int minuteIndex;
    /**
     * Stays null until a successful order-detail response; goPay checks for that before forwarding
     * it.
     */
    private Bundle bundle;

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
        return R.layout.activity_daojishi;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("停车计时", true);
        pubTitle.setExt("", false, new View.OnClickListener() {
            @Override
            public void onClick(View v) {

            }
        });
        // setCompoundDrawables draws only with explicit bounds, unlike the WithIntrinsicBounds
        // variant, so the bounds are set to the drawable's minimum size first.
        Drawable drawable_handkeep = getResources().getDrawable(R.mipmap.imgsaomiao_nopress);
        drawable_handkeep.setBounds(0, 0, drawable_handkeep.getMinimumWidth(), drawable_handkeep.getMinimumHeight());
        pubTitle.getExt().setCompoundDrawables(null, null, drawable_handkeep, null);
        swJiance.setOnCheckedChangeListener(this);
        tv_time.setOnClickListener(this);
        // The request's form fields come from onStart, matched by the
        // WHAT_GETHISTORY_ORDER_DETAILS code.
        startTask("https://www.parking.example:9530", WHAT_GETHISTORY_ORDER_DETAILS, true, NetTask.TYPE_FORM, false);

    }


    /**
     * Opens Daojishi2Activity and finishes this screen, so going back does not return to the
     * timer.
     */
    public void goPay(View v) {

        Intent intent = new Intent(mActivity, Daojishi2Activity.class);
        // bundle is null until the order details have arrived
        if (bundle != null) intent.putExtras(bundle);
        // get() returns the raw extra, so concatenating with "" turns it into text whatever its
        // type. The launching intent must carry extras, because getExtras() is dereferenced
        // directly.
        intent.putExtra("orderid", "" + getIntent().getExtras().get("orderid"));
        startActivity(intent);
        finish();
    }


    /**
     * 将秒数格式化为 HH:mm:ss
     *
     * @param miss
     * @return
     */
    public static String FormatMiss(int miss) {
        // Works in whole seconds, zero-padding each part below 10. For example, 3725 gives
        // 3725/3600=1 → "01", 3725%3600=125 and 125/60=2 → "02", 125%60=5 → "05", so the result is
        // "01:02:05". Hours are not capped, so 360000 gives "100:00:00".
        String hh = miss / 3600 > 9 ? miss / 3600 + "" : "0" + miss / 3600;
        String mm = (miss % 3600) / 60 > 9 ? (miss % 3600) / 60 + "" : "0" + (miss % 3600) / 60;
        String ss = (miss % 3600) % 60 > 9 ? (miss % 3600) % 60 + "" : "0" + (miss % 3600) % 60;
        String strMiss = hh + ":" + mm + ":" + ss;
        return strMiss;
    }

    /**
     * 计时器
     */
    private Chronometer myChronometer = null;
    private Vibrator vibrator = null;
    /**
     * Chronometer时钟控件的监听接口
     */
    private Chronometer.OnChronometerTickListener chronometerListener = new Chronometer.OnChronometerTickListener() {
        // The chronometer's own elapsed time is not shown: each tick overwrites the text with the
        // formatted miss, so the display follows the counter that onSuccess seeded.
        @Override
        public void onChronometerTick(Chronometer chronometer) {
            // Incremented before formatting, so after seeding with 125 the next tick shows
            // 00:02:06.
            miss++;
            chronometer.setText(FormatMiss(miss));
            String time = chronometer.getText().toString();
            time = time.replaceAll("[^(\\d{2}:\\d{2})]", "");
        }
    };
    /**
     * 开始
     */
    private View.OnClickListener startOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            myChronometer.setVisibility(View.VISIBLE);
            myChronometer.setBase(SystemClock.elapsedRealtime());
            myChronometer.start();
            myChronometer.setOnChronometerTickListener(chronometerListener);
        }
    };
    /**
     * 停止
     */
    private View.OnClickListener butCancelOnClickListener = new View.OnClickListener() {
        @Override
        public void onClick(View arg0) {
            myChronometer.setVisibility(View.GONE);
            myChronometer.stop();
            myChronometer.setBase(SystemClock.elapsedRealtime());
        }
    };

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        switch (buttonView.getId()) {
            case R.id.sw_jiance:
                break;
        }
    }

    /**
     * hourItems holds "0" to "24" and minuteItems holds "0" to "60". optionsItems2 wraps the
     * minute list as the picker's second-level data.
     */
    private ArrayList<String> hourItems = new ArrayList<>();
    private ArrayList<ArrayList<String>> optionsItems2 = new ArrayList<>();
    private ArrayList<String> minuteItems = new ArrayList<>();

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_time:

                // Dims the window to 60% while the picker is up. lp is the same attributes object
                // that the select listener later sets back to alpha 1, and that happens only when
                // an option is selected.
                WindowManager.LayoutParams lp = mActivity.getWindow().getAttributes();
                lp.alpha = 0.6f;
                mActivity.getWindow().setAttributes(lp);
                int i;
                // The lists are cleared before refilling, so repeated clicks do not pile up
                // duplicate entries.
                hourItems.clear();
                optionsItems2.clear();
                minuteItems.clear();
                // 25 entries, 0 through 24 inclusive.
                for (i = 0; i < 25; i++) {
                    hourItems.add(i + "");
                }
                // 61 entries, 0 through 60 inclusive.
                for (i = 0; i < 61; i++) {
                    minuteItems.add(i + "");
                }
                // Only one minute list is added; it supplies the second column's data.
                optionsItems2.add(minuteItems);


                // A fresh picker on each click, and setSelectOptions(0, 0) starts both wheels at
                // "0", so an earlier choice is not preselected.
                pvOptions = new OptionsPickerView(this);
                pvOptions.setPicker(hourItems, optionsItems2, false);
                pvOptions.setLabels("时", "分");
                pvOptions.setSelectOptions(0, 0);

                pvOptions.setOnoptionsSelectListener(new OptionsPickerView.OnOptionsSelectListener() {
                    @Override
                    public void onOptionsSelect(int options1, int option2, int options3) {
                        //返回的分别是三个级别的选中位置
                        Log.d("way","--------"+options1+"--------"+option2);
                        // Each position equals its displayed value, because the items are "0",
                        // "1", and so on. Positions 2 and 5 write "2:5", with no zero padding.
                        hourIndex = options1;
                        minuteIndex = option2;

                        tv_time.setText(hourItems.get(hourIndex) + ":" + minuteItems.get(minuteIndex));
                        lp.alpha = 1f;
                        mActivity.getWindow().setAttributes(lp);
                    }
                });
                pvOptions.show();
                break;
        }

    }

    @Bind(R.id.tv_date)
    TextView tvDate;
    @Bind(R.id.tv_bianhao)
    TextView tvBianhao;
    @Bind(R.id.tv_chepai)
    TextView tvChepai;
    @Bind(R.id.tv_price)
    TextView tvPrice;
    @Bind(R.id.chaoshi)
    TextView chaoshi;
    private String name;
    private String addr;
    private String dingdanhao;
    private String date;
    private String bianhao;
    private String chepai;
    private String danjia;
    @Bind(R.id.tv_orderno)
    TextView tv_orderno;

    /**
     * Handles the order-detail response. A non-zero error_code shows error_msg as a toast.
     * Otherwise the content object fills the views and timer, and the order fields are stored for
     * goPay.
     */
    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", "订单详情:" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when error_code is absent, so a response without the key is treated
            // as success.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_GETHISTORY_ORDER_DETAILS:
                        if (jsonObject.optInt("error_code") == 0) {
                            // The content object sits under a key named after the request method
                            // sent in onStart.
                            JSONObject jo = jsonObject.optJSONObject("loopers.admin.checkorderinfo").optJSONObject("content");
                            tvCarstopname.setText(jo.optString("parking_name"));
                            tvCaradd.setText(jo.optString("parking_address"));
                            String hour = "";
                            String miniutes = "";
                            String second = "";
                            // Both times are read with this pattern in the device's default time
                            // zone. nowtime is formatted and parsed back, which drops its
                            // milliseconds so both values share whole-second precision.
                            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
                            String nowtime = simpleDateFormat.format(new Date());
                            // If this text does not match the pattern, parse throws, the catch
                            // below only logs it, and hh, mi and se stay 0.
                            String starttime = jo.optString("start_scan_time");
                            int hh = 0;
                            int mi = 0;
                            int se = 0;
                            try {
                                // The (int) cast applies to the millisecond difference before the
                                // division, so the difference must fit in an int (about 24.8
                                // days). hh and mi subtract now from start; se subtracts start
                                // from now. With start 10:00:00 and now 10:02:05, se is
                                // 125000/1000 = 125.
                                hh = (int) (simpleDateFormat.parse(starttime).getTime() - simpleDateFormat.parse(nowtime).getTime()) / (60 * 60 * 1000);
                                mi = (int) (simpleDateFormat.parse(starttime).getTime() - simpleDateFormat.parse(nowtime).getTime()) / (10 * 60 * 1000);
                                se = (int) (simpleDateFormat.parse(nowtime).getTime() - simpleDateFormat.parse(starttime).getTime()) / 1000;
                                System.out.println("TK航段的起飞时间减去测试时间=" + result + "小时");
                            } catch (ParseException e) {
                                e.printStackTrace();
                            }
                            if (hh >= 1) {
                                if (hh < 10 && hh > 1) {
                                    hour = "0" + hh;
                                } else if (hh > 10) {
                                    hour = "" + hh;
                                }
                            }
                            if (mi >= 1) {
                                if (mi < 10 && mi > 1) {
                                    miniutes = "0" + mi;
                                } else if (mi > 10) {
                                    miniutes = "" + mi;
                                }
                            }
                            if (se >= 1) {
                                if (se < 10 && se > 1) {
                                    miniutes = "0" + se;
                                } else if (se > 10) {
                                    miniutes = "" + se;
                                }
                            }
                            // The chronometer is looked up here rather than bound, so it exists
                            // only after the first successful response.
                            myChronometer = (Chronometer) findViewById(R.id.chronometer);
                            myChronometer.setBase(SystemClock.elapsedRealtime());
                            myChronometer.setVisibility(View.VISIBLE);
                            myChronometer.setBase(SystemClock.elapsedRealtime());
                            // The tick listener is attached after start, and each tick it receives
                            // from then on advances miss by one.
                            myChronometer.start();
                            // Seeds the count with the seconds since the scan start, so the
                            // display carries on from the real elapsed time rather than from zero.
                            miss = se;
                            myChronometer.setOnChronometerTickListener(chronometerListener);
                            tv_orderno.setText("订单号：" + jo.optString("order_code"));
                            tvDate.setText("日期：" + jo.optString("insert_time"));
                            // optInt gives 0 when user_id is missing, so the label then reads 0.
                            tvBianhao.setText("会员编号：" + jo.optInt("user_id"));
                            tvChepai.setText("车牌号：" + jo.optString("plate_number"));
                            tvPrice.setText("单价：" + jo.optString("every_hour") + "元/小时");
                            // Fixed initial text for the time picker field, independent of the
                            // response.
                            tv_time.setText("00:01");
                            name = jo.optString("parking_name");
                            addr = jo.optString("parking_address");
                            dingdanhao = "" + jo.optString("order_code");
                            date = "" + jo.optString("insert_time");
                            bianhao = "" + jo.optInt("user_id");
                            chepai = "" + jo.optString("plate_number");
                            danjia = "" + jo.optString("every_hour");
                            // Built only after the whole content was read, so goPay forwards
                            // either a complete set of these seven string keys or none at all.
                            bundle = new Bundle();
                            bundle.putString("name", name);
                            bundle.putString("addr", addr);
                            bundle.putString("dingdanhao", dingdanhao);
                            bundle.putString("date", date);
                            bundle.putString("bianhao", bianhao);
                            bundle.putString("chepai", chepai);
                            bundle.putString("danjia", danjia);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            // Malformed JSON is only logged; the views, timer and bundle stay unchanged.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {
        // Failures are only logged, so the screen keeps its empty views and no timer starts.
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what + "}");
    }

    /**
     * Form fields for the request: the method name, the token saved in preferences, and order_code
     * from the "orderid" string extra. Any other request code returns null instead of a map.
     */
    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_GETHISTORY_ORDER_DETAILS:
                map.put("method", "loopers.admin.checkorderinfo");
                map.put("token", token);
                map.put("order_code", getIntent().getStringExtra("orderid"));
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETHISTORY_ORDER_DETAILS:
                // getIntExtra returns -1 when "orderid" is missing or not stored as an int, so
                // this body then carries "-1" as the order id.
                return gson.toJson(MgrNet.User().order_details(getIntent().getIntExtra("orderid", -1) + ""));
        }
        return null;
    }

    /**
     * No extra parameter map is supplied for any request code.
     */
    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }
}
