/*
 * Shows the parking timer screen: the stored QR code image, the plate number and the user id, all
 * read from preferences. A Timer polls the pay-info request for the order given in the intent
 * extras. The first reply with error_code 0 stops the polling, opens OrderPayActivity with the
 * money and total time from that reply, and closes this screen. onDestroy also stops the polling,
 * so ticks end however the screen is left.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;

import org.apache.commons.lang3.StringUtils;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.ScreenUtils;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

public class Daojishi2Activity extends BaseActivity implements NetIble {

    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    /**
     * 0X001 is 1; it is the only request code this screen sends.
     */
    public static final int WHAT_BUY = 0X001;
    /**
     * The task and timer are set to null once cancelled, so onSuccess and onDestroy can each run
     * the cancel code without acting on a cancelled object.
     */
    private TimerTask mTimerTask1;
    private Timer mTimer1;


    @Override
    protected int exInitLayout() {
        return R.layout.activity_daojishi2;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }


    @Override
    protected void exInitView() {
        super.exInitView();
        ScreenUtils.setScreenBrightness(mActivity, 255);
        pubTitle.setBack("", true);
        pubTitle.setTitle("停车计时", true);
        pubTitle.setExt("", false, null);
        // setCompoundDrawables draws only within the drawable's bounds, so the bounds are first
        // set to its minimum size. The icon is then placed to the right of the title bar's ext
        // view.
        Drawable drawable = getResources().getDrawable(R.mipmap.imgsaomiao_nopress);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        pubTitle.getExt().setCompoundDrawables(null, null, drawable, null);
        mTimerTask1 = new TimerTask() {
            @Override
            public void run() {

                // This runs on the Timer's own thread, not the main thread, once per tick.
                startTask("https://www.parking-api.example:9529", WHAT_BUY, false, NetTask.TYPE_FORM, false);
            }
        };
        mTimer1 = new Timer();
        // The first request goes out after 1000 ms and later ones every 5000 ms after that, for
        // example at 1 s, 6 s and 11 s. Because the schedule is fixed-rate, delayed runs are
        // caught up.
        mTimer1.scheduleAtFixedRate(mTimerTask1, 1000, 5000);
        ImageView img = (ImageView) findViewById(R.id.img_erweima);
        // The image loads only when the stored qrcode_url is not empty; StringUtils.isEmpty treats
        // both null and "" as empty.
        img.setTag(Ex.Perference(mActivity).getString("qrcode_url"));
        Ex.Log().d("图片地址是--------------" + Ex.Perference(mActivity).getString("qrcode_url"));
        if (img.getTag() != null && img.getTag().equals(Ex.Perference(mActivity).getString("qrcode_url"))
                && (!StringUtils.isEmpty(Ex.Perference(mActivity).getString("qrcode_url")))
                )
            ImageLoaderUtil.displayImageByUrl(img, Ex.Perference(mActivity).getString("qrcode_url"));

        ((TextView) findViewById(R.id.tv_carnumber)).setText(Ex.Perference(mActivity).getString("plate_number"));
        ((TextView) findViewById(R.id.tv_membernumber)).setText(Ex.Perference(mActivity).getString("user_id"));


    }

    @Override
    public void onError(int what, int e, String message) {

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Any code other than WHAT_BUY gives null.
        Map<String, String> map = null;
        switch (what) {

            case WHAT_BUY:
                map = new HashMap<String, String>();
                map.put("method", "loopers.user.getpayinfo");
                map.put("trade_id", getIntent().getStringExtra("orderid"));
                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        Gson gson = new Gson();
        String json = null;
        switch (what) {
            case WHAT_BUY:
                //付款
                Map<String, String> map = new HashMap<String, String>();
                Ex.Log().d("dojishi22222222222==================" + getIntent().getIntExtra("orderid", -1));
                // Trade_ID is the int extra "orderid" as text, or "-1" when that extra is absent.
                map.put("Trade_ID", "" + getIntent().getIntExtra("orderid", -1));
                MgrNet.Base();
                // base_param wraps the Trade_ID map into the JSON body sent for WHAT_BUY.
                json = gson.toJson(BaseNet.base_param(map));
                break;
        }
        return json;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Ex.Log().d(result + "----------------------" + what);
        JSONObject object;
        try {
            object = new JSONObject(result);
            //接口返回值
            int error_code = object.optInt("error_code");
            // A nonzero error_code returns without any message and leaves the timer running, so
            // the next tick asks again.
            if (error_code != 0) {
                return;
            }
            switch (what) {
                case WHAT_BUY:
                    //付款获取金额
                    if (object.optInt("error_code") == 0) {
                        // The amount and the total time are read from the content object under
                        // "loopers.user.getpayinfo".
                        JSONObject content = object.optJSONObject("loopers.user.getpayinfo").optJSONObject("content");

                        // Polling stops before navigating away, so no more requests go out for
                        // this order.
                        if (mTimer1 != null) {
                            mTimer1.cancel();
                            mTimer1 = null;
                        }
                        if (mTimerTask1 != null) {
                            mTimerTask1.cancel();
                            mTimerTask1 = null;
                        }

                        Intent intent = new Intent(mActivity, OrderPayActivity.class);
                        intent.putExtra("orderid", getIntent().getIntExtra("orderid", -1));
                        // optDouble gives NaN when "money" is missing.
                        intent.putExtra("Money", content.optDouble("money"));
                        intent.putExtra("Total_Time", content.optString("total_time"));
                        // Adds all of this screen's own extras as well. Because putExtras runs
                        // last, any extra with the same key as one set above replaces it.
                        intent.putExtras(getIntent().getExtras());
                        startActivity(intent);
                        finish();
                    }
                    break;
            }

        } catch (JSONException e) {
            // A reply that is not valid JSON only prints a stack trace, and polling continues.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Stops the timer here too, so ticks do not keep calling startTask after the activity is
        // gone.
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1 = null;
        }
        if (mTimerTask1 != null) {
            mTimerTask1.cancel();
            mTimerTask1 = null;
        }
    }
}
