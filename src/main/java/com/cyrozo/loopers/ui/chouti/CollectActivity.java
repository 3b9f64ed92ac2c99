/*
 * Shows the user's saved parking favourites and lets one be cancelled. When the view is set up,
 * the activity registers with EventBus and requests the favourites with the stored token; it drops
 * entries whose status is "0" before showing them. An EventCollect with tag 4 stores that
 * favourite's parking id and info, then sends a cancel request built from them. When the cancel
 * request succeeds, the list is fetched again. The activity unregisters from the bus in onDestroy.
 */
package com.cyrozo.loopers.ui.chouti;

import android.text.format.DateUtils;
import android.util.Log;
import android.widget.ListView;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.CollectAdapter_two;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.CollectInfo;
import com.cyrozo.loopers.core.EventCollect;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.util.Utils;
import com.cyrozo.loopers.widget.TitleBar;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * onStart builds the parameters for the two request codes, and onSuccess dispatches each reply by
 * code.
 */
public class CollectActivity extends BaseActivity implements NetIble {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    private List<CollectInfo> mList;
    private CollectAdapter_two collectAdapter;
    private PullToRefreshListView mPullRefreshListView;
    private ListView actualListView;
    /**
     * Code 0 fetches the favourites list.
     */
    public static final int WHAT_GETCOLLECT = 0;

    /**
     * Code 2 cancels a favourite; its success triggers a new WHAT_GETCOLLECT fetch.
     */
    public static final int WHAT_CANCEL_COLLECT = 2;

    /**
     * Holds the string form of the parking id from the latest EventCollect; onStart reads it for
     * the cancel request.
     */
    String parkingId;

    /**
     * Set by onEvent before any cancel request starts; onStart reads its name, address and
     * coordinates.
     */
    private CollectInfo event_collectinfo;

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
        return R.layout.activity_collect;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // Registering here is what lets onEvent receive EventCollect posts; onDestroy makes the
        // matching unregister call.
        EventBus.getDefault().register(this);
        pubTitle.setBack("", true);
        pubTitle.setTitle("收藏夹", true);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // 设置刷新模式
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        // 滚动刷新
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(false);
        // 刷新监听
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });
        // 滚动到底监听
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });
        actualListView = mPullRefreshListView.getRefreshableView();

        // Initial load; onSuccess builds the list from this reply.
        startTask("https://www.parking-app.example:9530", WHAT_GETCOLLECT, true, NetTask.TYPE_FORM, false);
    }


    @Override
    public void onError(int what, int e, String message) {
        // Failures are only logged with their code, message and request code; the screen shows
        // nothing.
        Ex.Log().e("Exception=e{" + e + "}," +
                "mesaage{" + message + "}," +
                "what{" + what + "}");
    }

    @Override
    public Map<String, String> onStart(int what) {
        // Created for every call; the default branch replaces it with null for unknown codes.
        Map<String, String> map = new HashMap<String, String>();
        // Both requests authenticate with the token kept in preferences.
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_GETCOLLECT:
                map.put("method", "loopers.admin.getusercollectparking");
                map.put("token", token);
                break;
            case WHAT_CANCEL_COLLECT:

                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);

                // onEvent starts a cancel request only after this same check passes on parkingId,
                // so that path sends "0".
                if (Utils.isNotEmpty(parkingId)) {
                    map.put("collect_type", "0");
                } else {
                    map.put("collect_type", "1");
                }

                map.put("collect_status", "0");
                map.put("parking_id", parkingId);

                // Name, address and coordinates are copied from the event's CollectInfo. The
                // coordinates are sent as their String.valueOf text.
                map.put("parking_name", event_collectinfo.getParking_name());
                map.put("address", event_collectinfo.getParking_address());
                map.put("parking_longitude", String.valueOf(event_collectinfo.getLongitude()));
                map.put("parking_latitude", String.valueOf(event_collectinfo.getLatitude()));


                // Echoes the cancel parameters to the verbose log under "TAG".
                Log.v("TAG", "collect_status:" + 0);
                Log.v("TAG", "parking_id:" + parkingId);
                Log.v("TAG", "parking_name:" + event_collectinfo.getParking_name());
                Log.v("TAG", "address:" + event_collectinfo.getParking_address());
                Log.v("TAG", "parking_longitude:" + String.valueOf(event_collectinfo.getLongitude()));
                Log.v("TAG", "parking_latitude:" + String.valueOf(event_collectinfo.getLatitude()));

                break;

            default:
                map = null;
                break;
        }
        return map;
    }

    @Override
    public String onStartWithJson(int what) {
        String json = null;
        Gson gson = new Gson();
        switch (what) {
            // Only the list fetch gets a JSON body, and that body has no extra fields; the cancel
            // request gets null here.
            case WHAT_GETCOLLECT:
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
        Log.v("TAG", result);
        JSONObject object;
        try {
            object = new JSONObject(result);
            // optInt yields 0 when error_code is missing, so such a reply is treated as success.
            int error_code = object.optInt("error_code");
            if (error_code != 0) {
                Ex.Toast(mContext).show(object.optString("error_msg"));
                return;
            }
            switch (what) {
                case WHAT_GETCOLLECT:

                    if (object.optInt("error_code") == 0) {
                        // A reply without the favourites object or its content array gives an empty list.
                        mList = Ex.T().getString2List(object.optJSONObject("loopers.admin.getusercollectparking") == null ? null : String.valueOf(object.optJSONObject("loopers.admin.getusercollectparking").optJSONArray("content")), CollectInfo.class);
                        // Walks backwards so that each removal shifts only entries already
                        // checked. For example, with [A, B("0"), C("0")], i=2 removes C, i=1
                        // removes B and i=0 keeps A. A forward loop would skip the entry that
                        // follows each removed one.
                        for (int i = mList.size() - 1; i >= 0; i--) {
                            // Calling equals on the literal gives false instead of throwing when
                            // getStatus_() is null.
                            if ("0".equals(mList.get(i).getStatus_())) {
                                mList.remove(i);
                            }
                        }
                        // A new adapter replaces the whole list on every successful fetch.
                        collectAdapter = new CollectAdapter_two(mActivity, mList);
                        actualListView.setAdapter(collectAdapter);
                    } else {
                        Ex.Toast(mActivity).show(object.optString("error_msg"));
                    }

                    break;
                case WHAT_CANCEL_COLLECT:

                    // Fetches the favourites again so the list shows the result of the
                    // cancellation.
                    startTask("https://www.parking-app.example:9530", WHAT_GETCOLLECT, true, NetTask.TYPE_FORM, false);
                    break;


            }

        } catch (JSONException e) {
            // Malformed JSON is only printed; the list stays as it was.
            e.printStackTrace();
        }
    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    /**
     * EventBus calls this for every EventCollect post. Each event overwrites parkingId and
     * event_collectinfo, whatever its tag. Appending "" turns the parking id into its string form,
     * for example 12 becomes "12".
     */
    public void onEvent(EventCollect eventCollect) {
        parkingId = eventCollect.getCarstopInfo().getParking_id() + "";
        event_collectinfo =eventCollect.getCarstopInfo();
        Log.v("TAG", "parkingId:" + parkingId);
        // tag 4: cancel collect
        if (eventCollect.getTag() == 4 && Utils.isNotEmpty(parkingId)) {
            startTask("https://www.parking-app.example:9530", WHAT_CANCEL_COLLECT, true, NetTask.TYPE_FORM, false);
        }
    }

    @Override
    protected void onDestroy() {
        // Unregistering stops the bus from delivering events to this activity after it is
        // destroyed.
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }
}
