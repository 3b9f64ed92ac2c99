/*
 * Lists parking lots near a ball game and opens a booking screen for the lot the user taps.
 * exInitBundle keeps the launching intent's extras; onStart sends their longtitude and latitude
 * strings with the showparking request that exInitView starts. onSuccess keeps only the lots
 * flagged is_show_events_img == 1, turns each into a BallList and appends it to data, then
 * refreshes the adapter that wraps data. A tap copies the chosen lot's fields into that same
 * bundle and forwards it to BookingDetailsActivity.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.Bind;

import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.BallGameCarStopAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.BallList;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

//球赛停车场页面
public class BallGameCarStopList extends BaseActivity implements NetIble {
    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.listview)
    ListView listview;
    /**
     * Backing list shared with the adapter; onSuccess adds to it in place, so the adapter shows
     * the new rows once notifyDataSetChanged runs.
     */
    List<BallList> data = new ArrayList<BallList>();

    public static final int WHAT_BALLGAMECARSTOPLIST = 0;
    BallGameCarStopAdapter adapter;
    /**
     * Extras from the launching intent. They supply the request coordinates and are then reused,
     * with changes, as the extras of the booking screen.
     */
    Bundle bundle;
    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
        bundle = getIntent().getExtras();
    }

    @Override
    protected int exInitLayout() {
        return R.layout.ballgamecarstoplist;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setTitle("附近停车场", true);
        adapter = new BallGameCarStopAdapter(this, data);
        listview.setAdapter(adapter);
        startTask("https://api.parking-app.example:9530", WHAT_BALLGAMECARSTOPLIST, true, NetTask.TYPE_FORM, false);
        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
                //预定详情
                Intent intent = new Intent(BallGameCarStopList.this, BookingDetailsActivity.class);
                // time, price and event_id are put back under their own keys, so they pass through
                // unchanged from the launching screen.
                bundle.putString("time", bundle.getString("time"));
                bundle.putString("price", bundle.getString("price"));
                // Position i is used directly as an index into data, the list the adapter was
                // given. Because the same bundle object is reused, each tap overwrites the lot
                // fields written by the previous tap.
                bundle.putString("parking_lot", data.get(i).getParking_name());
                bundle.putDouble("latitude", data.get(i).getLatitude());
                bundle.putDouble("longitude", data.get(i).getLongitude());
                bundle.putString("event_id", bundle.getString("event_id"));
                // parking_id is held as an int in BallList but is passed on as a string.
                bundle.putString("parking_id", String.valueOf(data.get(i).getParking_id()));
                bundle.putString("address", data.get(i).getParking_address());
                bundle.putString("every_hour",data.get(i).getEvery_hour());
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });

    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_BALLGAMECARSTOPLIST://球赛停车场列表
            {
                map.put("method", "showparking");
                // Both coordinates are read as strings from the launching extras; the longitude
                // value comes from the key spelled longtitude.
                map.put("longitude", bundle.getString("longtitude"));
                map.put("latitude", bundle.getString("latitude"));
            }
            break;

            default:
                // Unrecognised request codes produce no parameter map.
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
    public void onSuccess(int what, String result, boolean isCache) {
        org.json.JSONObject jsonObject = null;
        Log.v("TAG", "球赛附近停车场:" + result);
        try {
            jsonObject = new org.json.JSONObject(result);
            // A nonzero error_code shows error_msg and leaves the list as it is.
            if (jsonObject.optInt("error_code") != 0) {
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_BALLGAMECARSTOPLIST://球赛停车场列表
                    {
                        if (jsonObject.optInt("error_code") == 0) {
                            // The lots are the content array under the showparking key.
                            org.json.JSONObject jo1 = jsonObject.optJSONObject("showparking");
                            org.json.JSONArray ja = jo1.optJSONArray("content");

                            for (int i = 0; i < ja.length(); i++) {
                                org.json.JSONObject jo = (org.json.JSONObject) ja.get(i);
                                // Entries whose is_show_events_img is not 1 are skipped. For
                                // example, three entries flagged 1, 0, 1 add two rows.
                                if(jo.optInt("is_show_events_img")==1) {
                                    BallList ball_list = new BallList();
                                    ball_list.setEvery_hour(jo.optString("every_hour"));
                                    ball_list.setDistance(jo.optString("distance"));
                                    ball_list.setFirst_free(jo.optInt("first_free"));
                                    ball_list.setParking_name(jo.optString("parking_name"));
                                    ball_list.setParking_id(jo.optInt("parking_id"));
                                    ball_list.setIs_book_events(jo.optInt("is_book_events"));
                                    ball_list.setStatus_(jo.optString("status_"));
                                    ball_list.setLongitude(jo.optDouble("longitude"));
                                    ball_list.setLatitude(jo.optDouble("latitude"));
                                    ball_list.setIs_show_events_img(jo.optInt("is_show_events_img"));
                                    ball_list.setParking_address(jo.optString("parking_address"));
                                    ball_list.setIs_upload_status(jo.optInt("is_upload_status"));
                                    ball_list.setIs_favorite(jo.optBoolean("is_favorite"));
                                    // Rows are appended without clearing data first, so each
                                    // successful reply adds to what is already listed.
                                    data.add(ball_list);
                                }

                            }
                        }
                        // Runs after the loop even when no entry passed the filter, so the list
                        // refreshes after every successful reply.
                        adapter.notifyDataSetChanged();
                    }
                    break;
                    default:
                        break;
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // Parsing failures end up here and show a load-failure toast instead of changing the
            // list.
            Ex.Toast(mContext).show("加载失败");
        }

    }

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean isCache) {

    }

    @Override
    public void onError(int what, int statusCode, String message) {

    }
}
