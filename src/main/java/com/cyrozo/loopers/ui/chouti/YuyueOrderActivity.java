/*
 * Lists the user's event bookings in a fragment. When its view is created it starts one
 * WHAT_USERBOOK_ORDER request, and onStart builds the form body from the saved token. onSuccess
 * turns the reply's content array into YuyueOrder objects, collects them in mList and shows them
 * through a YuyueOrderAdapter, or reveals the no_data view when the array is empty. Errors
 * reported by the server are toasted, while network errors are only logged.
 */
package com.cyrozo.loopers.ui.chouti;

import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.YuyueOrderAdapter;
import com.cyrozo.loopers.base.BaseFragment;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.YuyueOrder;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class YuyueOrderActivity extends BaseFragment implements View.OnClickListener, NetIble {

    /**
     * Request code for the order query, passed to startTask and matched in onStart and onSuccess.
     */
    public static final int WHAT_USERBOOK_ORDER = 0;
    private YuyueOrderAdapter adapter;
    /**
     * Filled only by onSuccess and handed to the adapter.
     */
    private List<YuyueOrder> mList = new ArrayList<>();
    private ListView listview;
    LinearLayout no_data;
    String parking_id;//车位ID
    String event_id;//活动ID

    @Override
    protected void exInitAfter() {

    }

    @Override
    protected void exInitBundle() {
        initIble(this);
    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_history;
    }

    @Override
    protected void exInitView(View view) {
        // Reuses the activity_history layout; the list and the empty-state view are looked up by
        // id from it.
        listview = (ListView) view.findViewById(R.id.pull_refresh_list);
        no_data = (LinearLayout) view.findViewById(R.id.no_data);
        // Fires the query as soon as the views are found; the reply is handled in onSuccess.
        startTask("https://api.parking.example:9530", WHAT_USERBOOK_ORDER, true, NetTask.TYPE_FORM, false);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    public void onError(int what, int e, String message) {
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what + "}");
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        // The token is read for every code, but only WHAT_USERBOOK_ORDER uses it; other codes
        // return a null body.
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_USERBOOK_ORDER:
                map.put("method", "loopers.admin.checkusereventorder");
                map.put("token", token);
                // A fixed order_status of "0" is sent with every query, and the fragment offers no
                // other filter.
                map.put("order_status", "0");
                break;
            default:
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
        Log.v("TAG", "预约订单:" + result);
        try {
            JSONObject jo = new JSONObject(result);
            // optInt reads a missing error_code as 0, so such a reply is treated as success. A
            // nonzero code toasts error_msg instead of filling the list.
            if (jo.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jo.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_USERBOOK_ORDER:
                        if (jo.optInt("error_code") == 0) {
                            // The payload sits under a key equal to the method name, and its
                            // content array holds one JSON object per order.
                            JSONObject data = jo.optJSONObject("loopers.admin.checkusereventorder");
                            JSONArray ja = data.optJSONArray("content");
                            if (ja.length() > 0) {
                                for (int i = 0; i < ja.length(); i++) {
                                    YuyueOrder yuOrder = new YuyueOrder();
                                    JSONObject jaIndex = (JSONObject) ja.get(i);
                                    yuOrder.setAddress(jaIndex.optString("address"));
                                    // Missing fields fall back to optInt's 0 and optString's empty
                                    // string rather than failing the parse.
                                    yuOrder.setAmount(jaIndex.optInt("amount"));
                                    yuOrder.setEorder_code(jaIndex.optString("eorder_code"));
                                    yuOrder.setEvent_id(jaIndex.optInt("event_id"));
                                    yuOrder.setEvent_start_time(jaIndex.optString("event_start_time"));
                                    yuOrder.setId(jaIndex.optInt("id"));
                                    yuOrder.setInsert_time(jaIndex.optString("insert_time"));
                                    yuOrder.setParking_id(jaIndex.optInt("parking_id"));
                                    yuOrder.setParking_name(jaIndex.optString("parking_name"));
                                    yuOrder.setPlate_number(jaIndex.optString("plate_number"));
                                    yuOrder.setStatus_(jaIndex.optInt("status_"));
                                    yuOrder.setUpdate_time(jaIndex.optString("update_time"));
                                    yuOrder.setUser_id(jaIndex.optInt("user_id"));
                                    yuOrder.setUser_img(jaIndex.optString("user_img"));
                                    mList.add(yuOrder);
                                }
                                // A new adapter is built over mList each time the reply has rows.
                                adapter = new YuyueOrderAdapter(mActivity, mList);
                                listview.setAdapter(adapter);
                            } else {
                                // An empty content array leaves the list without an adapter and
                                // shows the no_data view instead.
                                no_data.setVisibility(View.VISIBLE);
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
}
