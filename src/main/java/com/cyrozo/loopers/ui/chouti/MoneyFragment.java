/*
 * Shows one wallet tab. The type argument picks which of two panels is visible: view1 with a
 * withdraw button, or view2 with a coupon list. exInitView wires the pull-to-refresh list and
 * starts the WHAT_GETYOUHUI request. The NetIble callbacks supply the request data for that id
 * and, on success, parse the nested coupons array into YouHuiQuan items behind a new
 * YouhuiquanAdapter. The request id is the key shared by startTask, onStart, onStartWithJson and
 * onSuccess.
 */
package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.os.Bundle;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ListView;
import android.widget.Toast;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.YouhuiquanAdapter;
import com.cyrozo.loopers.base.BaseFragment;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.YouHuiQuan;
import com.cyrozo.loopers.core.LoopersApplication;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.ui.main.WithdrawalsActivity;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class MoneyFragment extends BaseFragment implements NetIble {
    private View view1, view2;
    private PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    private YouhuiquanAdapter youhuiquanAdapter;

    private Button withdrawals;
    private static final String TAG = MoneyFragment.class.getSimpleName();
    private List<YouHuiQuan> mList;
    public static final String EXTRA_ACTIVITY_TYPE = "activity_type";

    //活动类型
    private int mType;

    private String name;


    @Override
    protected int exInitLayout() {
        return R.layout.fragment_mymoney;
    }

    @Override
    protected void exInitBundle() {

        // getArguments() must be non-null here. Without the type key, mType stays 0 and name stays
        // null, and exInitView then leaves both panels as the layout sets them.
        Bundle mBundle = getArguments();
        if (mBundle.containsKey(EXTRA_ACTIVITY_TYPE)) {
            mType = mBundle.getInt(EXTRA_ACTIVITY_TYPE, 0);
            Ex.Log().e("way", "test ================ mType:{" + mType + "}");
          name=  mBundle.getString("name");
        }
        // Passes this fragment, whose NetIble methods answer the WHAT_GETYOUHUI request, to
        // initIble.
        initIble(this);
    }

    @Override
    protected void exInitView(View root) {
        view1 = root.findViewById(R.id.view1);
        view2 = root.findViewById(R.id.view2);
        // These lookups run whatever mType is, so fragment_mymoney must put the withdrawals button
        // inside view1 and the list inside view2.
        withdrawals = (Button) view1.findViewById(R.id.withdrawals);
        // Type 1 shows only view1 and type 2 shows only view2; any other value changes neither
        // panel.
        if (mType == 1) {
            view1.setVisibility(View.VISIBLE);
            view2.setVisibility(View.GONE);
        } else if (mType == 2) {
            view1.setVisibility(View.GONE);
            view2.setVisibility(View.VISIBLE);
        }
        mPullRefreshListView = (PullToRefreshListView) view2.findViewById(R.id.pull_refresh_list);
        // DISABLED turns off pulling in both directions, so the list only shows what onSuccess
        // installs.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(false);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The refresh callback only updates this label and issues no request.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // Add an end-of-list listener
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Toast.makeText(mActivity, "End of List!", Toast.LENGTH_SHORT).show();
            }
        });
        actualListView = mPullRefreshListView.getRefreshableView();

        // The request runs whatever mType is, so coupons load even when view2 is hidden.
        startTask("https://server.example:9529", WHAT_GETYOUHUI, true, NetTask.TYPE_FORM, false);
        withdrawals.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                startActivity(new Intent(getActivity(), WithdrawalsActivity.class));
            }
        });
    }

    @Override
    protected void exInitAfter() {

    }
    public static final int WHAT_GETYOUHUI = 0;
    /**
     * Shares value 0 with WHAT_GETYOUHUI, so a switch on what sends either one to the same case.
     */
    public static final int WHAT_NET_GET_NEW_LIST = 0;
    public static final int WHAT_NET_GET_OLD_LIST = 1;
    @Override
    public void onError(int what, int e, String mesaage) {

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Returns null for any id other than WHAT_GETYOUHUI. For that id, the form fields name the
        // coupon method and carry the current user id.
        Map<String,String> map = null;
        switch (what) {
            case WHAT_GETYOUHUI:
                map=new HashMap<String, String>();
                map.put("method", "loopers.user.checkusercoupons");
                map.put("user_id", LoopersApplication.getInstance().getUserId_2());

                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        // Serializes BaseNet.base_param(null) with Gson for WHAT_GETYOUHUI; any other id yields
        // null.
        String json=null;
        Gson gson = new Gson();
        switch (what) {

            case WHAT_GETYOUHUI:
                MgrNet.Base();
                json = gson.toJson(BaseNet.base_param(null));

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
        Ex.Log().d(result+"-----------");
        try {
            JSONObject jsonObject = new JSONObject(result);
            // optInt yields 0 when error_code is absent, so a reply without it counts as success
            // and reaches the switch. A non-zero code only shows error_msg.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_GETYOUHUI:
                        // A reply without the coupons object or its content array leaves the list
                        // as it is; an empty content array still installs a fresh, empty adapter.
                        if (jsonObject.optInt("error_code") == 0
                                && jsonObject.optJSONObject("loopers.user.checkusercoupons") != null
                                && jsonObject.optJSONObject("loopers.user.checkusercoupons").optJSONArray("content") != null) {

                            // Turns the content array back into text and maps each element to a
                            // YouHuiQuan. Each success replaces mList and the adapter rather than
                            // appending to them.
                            mList=Ex.T().getString2List(jsonObject.optJSONObject("loopers.user.checkusercoupons")
                                    .optJSONArray("content").toString(), YouHuiQuan.class);
                            youhuiquanAdapter=new YouhuiquanAdapter(mActivity,mList);
                            actualListView.setAdapter(youhuiquanAdapter);



                        }

                        break;
                }

            }
        }catch (JSONException e){
            // A result that is not a JSON object is only logged, and the list keeps its previous
            // adapter.
            e.printStackTrace();
        }


    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }


}
