/*
 * Shows the user's notices in a pull-to-refresh list with pulling turned off. exInitView sets the
 * title, wires the list listeners and starts the WHAT_GETNOTICE request with TYPE_JSON.
 * onStartWithJson supplies the Gson-serialized base parameters for that id. onSuccess maps the
 * reply's top-level content array into NoticeInfo items behind a new NoticeInfoAdapter, while
 * onError only logs.
 */
package com.cyrozo.loopers.ui.chouti;

import android.text.format.DateUtils;
import android.widget.ListView;
import android.widget.Toast;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.NoticeInfoAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.NoticeInfo;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class NoticeActivity extends BaseActivity implements NetIble {
    private List<NoticeInfo> mList;
    private PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    private NoticeInfoAdapter noticeInfoAdapter;
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    public static final int WHAT_GETNOTICE = 0;

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Passes this activity, whose NetIble methods answer WHAT_GETNOTICE, to initIble.
        initIble(this);

    }

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected int exInitLayout() {

        return R.layout.activity_notice;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setBack("", true);
        pubTitle.setTitle("通知", true);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(false);
        // Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Update the LastUpdatedLabel
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(), DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // The refresh callback only updates this label and issues no request, so notices
                // are loaded only from exInitView.
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // Add an end-of-list listener
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
                // Toasts each time the last row becomes visible; no further items are loaded.
                Toast.makeText(mActivity, "End of List!", Toast.LENGTH_SHORT).show();
            }
        });
        actualListView = mPullRefreshListView.getRefreshableView();

        // The id WHAT_GETNOTICE routes onStartWithJson and onSuccess to their notice cases.
        startTask("https://203.0.113.10/loopers/server/bin/customer/cs_userNotice.php", WHAT_GETNOTICE, true, NetTask.TYPE_JSON, false);
    }

    @Override
    public void onError(int what, int e, String mesaage) {
        // Logs the code, message and request id; the screen shows nothing for a failed request.
        Ex.Log().e("Exception=" + "e{" + e + "},mesaage{" + mesaage + "},what{" + what + "}");

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Supplies no form fields for any id; onStartWithJson is the only callback that returns
        // data for WHAT_GETNOTICE.
        return null;
    }

    @Override
    public String onStartWithJson(int what) {
        String json=null;
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETNOTICE:
                MgrNet.Base();
                // Any id other than WHAT_GETNOTICE yields null.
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
        Ex.Log().d("请求接口标志====" + what + "----" + "请求结果------" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            // A missing error_code reads as 0, so such a reply is handled as success. A non-zero
            // code only toasts error_msg and leaves the list unchanged.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_GETNOTICE:
                        if (jsonObject.optInt("error_code") == 0) {
                            // Expects a top-level content array in a successful reply, unlike the
                            // nested one MoneyFragment reads. Each success replaces mList and the
                            // adapter.
                            mList = Ex.T().getString2List(jsonObject
                                    .optJSONArray("content").toString(), NoticeInfo.class);
                            noticeInfoAdapter = new NoticeInfoAdapter(mActivity, mList);
                            actualListView.setAdapter(noticeInfoAdapter);
                        }
                        break;
                    // No request in this class uses id 1, so this case does nothing.
                    case 1:
                        break;
                }

            }
        } catch (JSONException e) {
            // Results that cannot be parsed are only logged.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }
}
