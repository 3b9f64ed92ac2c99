/*
 * Lists the user's orders in a ListView inside a fragment. exInitView finds the list and starts
 * one request, and onStart supplies its method name, saved token and an order_status of "0".
 * onSuccess checks error_code, parses the content array under the method-name key into OrderInfo
 * objects, and sets a new HistoryOrderAdapter over them on the list. Errors and malformed
 * responses are only logged, so the list then stays as it was. The list must be found before the
 * request starts, because the response handler writes into it.
 */
package com.cyrozo.loopers.ui.chouti;

import android.util.Log;
import android.view.View;
import android.widget.ListView;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.HistoryOrderAdapter;
import com.cyrozo.loopers.base.BaseFragment;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.OrderInfo;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 历史订单
 */
public class HistoryActivity extends BaseFragment implements View.OnClickListener, NetIble {
    /**
     * Replaced with a new adapter on every successful response.
     */
    private HistoryOrderAdapter historyOrderAdapter;
    private ListView listview;
    /**
     * Request code passed to startTask and matched in onStart, onStartWithJson and onSuccess.
     */
    public static final int WHAT_GETHISTORY_ORDER = 0;
    private List<OrderInfo> mList;

    @Override
    protected void exInitView(View root) {
        listview = (ListView) root.findViewById(R.id.pull_refresh_list);
        // The form fields for this request are built in onStart under the WHAT_GETHISTORY_ORDER
        // code.
        startTask("https://www.parking.example:9530", WHAT_GETHISTORY_ORDER, true, NetTask.TYPE_FORM, false);
    }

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
    public void onClick(View v) {
    }

    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when error_code is absent, so a response without it is handled as a
            // success.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_GETHISTORY_ORDER:
                        // Each level is null-checked, so a body missing the method key or the
                        // content array leaves the list untouched without an exception.
                        if (jsonObject.optInt("error_code") == 0 && jsonObject.optJSONObject("loopers.admin.checkuserorder") != null && jsonObject.optJSONObject("loopers.admin.checkuserorder").optJSONArray("content") != null) {
                            // The content array is turned back into JSON text, and that text is
                            // converted into a list of OrderInfo objects.
                            mList = Ex.T().getString2List(jsonObject.optJSONObject("loopers.admin.checkuserorder").optJSONArray("content").toString(), OrderInfo.class);
                            // A new adapter per response replaces the old one instead of updating
                            // its data.
                            historyOrderAdapter = new HistoryOrderAdapter(mActivity, mList);
                            listview.setAdapter(historyOrderAdapter);
                        }
                        break;
                }
            }
        } catch (JSONException e) {
            // A body that is not valid JSON is only logged; the list keeps whatever adapter it
            // had.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {
        // Failures are only logged, with no message shown to the user.
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what + "}");
    }

    /**
     * Form fields for the order query: the method name, the preference-stored token and an
     * order_status filter of "0". Any other request code returns null.
     */
    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_GETHISTORY_ORDER:
                map.put("method", "loopers.admin.checkuserorder");
                map.put("token", token);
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
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETHISTORY_ORDER:
                MgrNet.Base();
                // Sends only the base parameters, passing null to base_param. MgrNet.Base() is
                // called just before it, and its return value is not used.
                return gson.toJson(BaseNet.base_param(null));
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
