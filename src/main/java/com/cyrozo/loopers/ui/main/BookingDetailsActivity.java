/*
 * Shows a booking summary for one event and parking lot, and sends a single form request to book
 * when the price button is tapped. The intent extras supply the lot name, address, hourly rate,
 * event time, price and the event and parking ids. The stored preferences supply the plate number,
 * phone and token. The activity passes itself to initIble as the network callback: onStart builds
 * the form fields, and onSuccess or onError report the outcome with a toast.
 */
package com.cyrozo.loopers.ui.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;

import org.json.JSONException;
import org.json.JSONObject;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

/** The booking of a place at a car park near a ball game: the event and car park of the bundle, then 预约. */
public class BookingDetailsActivity extends BaseActivity implements NetIble {
    /**
     * Request code handed to startTask and back to the callbacks; this screen sends only this one
     * request, so the callbacks do not branch on it.
     */
    public static final int WHAT_BOOK = 0;
    private Bundle bundle;

    @Override
    protected int exInitLayout() {
        return R.layout.booking_details;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
        // Kept in a field because onStart reads the event and parking ids from it later, when the
        // request is built.
        bundle = getIntent().getExtras();
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        findViewById(R.id.home).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        ((TextView) findViewById(R.id.parking_lot)).setText(bundle.getString("parking_lot") + "\n" + bundle.getString("address")
                + "\n" + bundle.getString("every_hour") + "元/小时");
        ((TextView) findViewById(R.id.car_num)).setText("车牌：" + Ex.Perference(mActivity).getString("plate_number"));
        ((TextView) findViewById(R.id.phone)).setText("手机：" + Ex.Perference(mActivity).getString("user_phone"));
        ((TextView) findViewById(R.id.time)).setText("赛事时间：" + bundle.getString("time"));
        // The price extra is shown as given, with no formatting; an extra of 12.5 shows as 预约
        // ￥12.5.
        TextView pay = (TextView) findViewById(R.id.pay);
        pay.setText("预约  ￥" + bundle.getString("price"));
        pay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each tap starts a new booking request, sent as a form; onStart below supplies
                // its fields for WHAT_BOOK.
                startTask("https://api.parking-app.example:9530", WHAT_BOOK, true, NetTask.TYPE_FORM, false);
            }
        });
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        map.put("method", "loopers.admin.bookevent");
        // Token and plate are read from preferences at send time, not when the screen opened.
        map.put("token", Ex.Perference(mActivity).getString("token"));
        map.put("event_id", bundle.getString("event_id"));
        map.put("parking_id", bundle.getString("parking_id"));
        map.put("plate_number", Ex.Perference(mActivity).getString("plate_number"));
        return map;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        // No parameter map is given here; the request's fields come only from onStart.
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
            // optInt gives 0 when error_code is absent, so a reply without that key counts as a
            // success; a non-zero code shows error_msg and keeps the screen open.
            if (object.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(object.optString("error_msg"));
                return;
            }
            Ex.Toast(mContext).show("预约成功");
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
        // Errors from the request are shown as their text, and the screen stays open so the user
        // can tap again.
        Ex.Toast(mContext).show(error);
    }
}
