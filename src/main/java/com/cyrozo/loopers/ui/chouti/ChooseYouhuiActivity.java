package com.cyrozo.loopers.ui.chouti;

import android.content.Intent;
import android.text.format.DateUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.YouhuiquanAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.YouHuiQuan;
import com.cyrozo.loopers.core.LoopersApplication;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Shows the coupons for the current user and hands the tapped coupon back to the caller as the
 * activity result.
 */
public class ChooseYouhuiActivity extends BaseActivity implements NetIble {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    /**
     * Rebuilt from each successful reply and handed straight to the adapter.
     */
    private YouhuiquanAdapter youhuiquanAdapter;
    /**
     * Stays null until the first reply with a content array is parsed; the item click handler
     * indexes into it.
     */
    private List<YouHuiQuan> mList;
    private PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    /**
     * Request code that startTask carries and that onStart, onStartWithJson and onSuccess switch
     * on to pick this request.
     */
    public static final int WHAT_GETYOUHUI = 0;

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
        return R.layout.activity_choose_youhui;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("选择优惠券", true);
        pubTitle.setExt("", false, null);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 滚动刷新
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(false);
        // 刷新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Only updates the "last updated" label with an abbreviated date and time; it
                // starts no reload.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // 滚动到底监听
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                Toast.makeText(mActivity, "End of List!", Toast.LENGTH_SHORT).show();
            }
        });
        // The inner ListView is the one that receives the adapter and the item clicks.
        actualListView = mPullRefreshListView.getRefreshableView();
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent();
                // Subtracts one because the pull-to-refresh list keeps its header row at position
                // 0. For example, tapping the first coupon gives position 1, which reads
                // mList.get(0).
                intent.putExtra("id", mList.get(position - 1).getId());
                intent.putExtra("YH_money",mList.get(position -1).getAmount());
                // The caller receives RESULT_OK with the coupon's "id" and its amount under
                // "YH_money", and this screen closes.
                setResult(RESULT_OK, intent);
                finish();
            }
        });

        // Runs once, when the view is set up. The reply arrives in onSuccess with what set to
        // WHAT_GETYOUHUI.
        startTask("https://www.parking-api.example:9529", WHAT_GETYOUHUI, true, NetTask.TYPE_FORM, false);

    }

    @Override
    public void onError(int what, int e, String message) {

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Any request code other than WHAT_GETYOUHUI yields null.
        Map<String, String> map = null;
        switch (what) {
            case WHAT_GETYOUHUI:
                map = new HashMap<String, String>();
                map.put("method", "loopers.user.checkusercoupons");
                // The user is identified by the id held on the application singleton, not by a
                // token.
                map.put("user_id", LoopersApplication.getInstance().getUserId_2());
                break;


        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        String json = null;
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETYOUHUI:
                MgrNet.Base();
                // base_param receives null, so the JSON body has no request-specific fields.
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
        JSONObject object;
        try {
            object = new JSONObject(result);
            // optInt gives 0 when error_code is absent, so a reply without that key is handled as
            // a success.
            int error_code = object.optInt("error_code");
            if (error_code != 0) {
                Ex.Toast(mContext).show(object.optString("error_msg"));
                return;
            }
            switch (what) {
                case WHAT_GETYOUHUI:
                    // If the coupon object or its content array is missing, nothing changes: mList
                    // and the adapter keep their earlier values.
                    if (object.optInt("error_code") == 0 && object.optJSONObject("loopers.user.checkusercoupons") != null && object.optJSONObject("loopers.user.checkusercoupons").optJSONArray("content") != null) {

                        // The content array is turned back into text so that Ex.T().getString2List
                        // can map each element to a YouHuiQuan.
                        mList = Ex.T().getString2List(object.optJSONObject("loopers.user.checkusercoupons").optJSONArray("content").toString(), YouHuiQuan.class);
                        youhuiquanAdapter = new YouhuiquanAdapter(mActivity, mList);
                        // A new adapter is set on every successful reply, replacing the whole list
                        // instead of appending to it.
                        actualListView.setAdapter(youhuiquanAdapter);

                    }

                    break;
            }

        } catch (JSONException e) {
            // A reply that is not valid JSON only prints a stack trace; the user sees no message
            // and the list is left as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }
}
