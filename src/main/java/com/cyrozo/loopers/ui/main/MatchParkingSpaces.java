/*
 * Shows a list of match parking events: exInitView attaches an adapter over the data list and
 * starts a form request under WHAT_MATCHPARKINGSPACES, whose parameters, including the saved login
 * token, are built in onStart. onSuccess turns each element of the reply's content array into a
 * GameCar, appends it to data and refreshes the adapter once. Tapping a row passes that event's
 * coordinates, start time, amount and id as strings to BallGameCarStopList.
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
import com.cyrozo.loopers.adapter.MatchParkingSpacesAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.GameCar;
import com.cyrozo.loopers.widget.TitleBar;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class MatchParkingSpaces extends BaseActivity implements NetIble, View.OnClickListener{

    @Bind(R.id.pub_title)
    TitleBar pubTitle;
    @Bind(R.id.listview)
    ListView listview;

    //接口码
    public static final int WHAT_MATCHPARKINGSPACES = 0;

    MatchParkingSpacesAdapter adapter;

    /**
     * List handed to the adapter in exInitView and indexed by row position in onItemClick;
     * onSuccess appends to it.
     */
    List<GameCar> data = new ArrayList<>();

    @Override
    protected int exInitLayout() {
        return R.layout.match_parking_spaces;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        initIble(this);
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        pubTitle.setTitle("球赛车位预约",true);

        adapter = new MatchParkingSpacesAdapter(this,data);
        listview.setAdapter(adapter);


        // The request starts after the adapter is attached, so the list shows empty until
        // onSuccess fills it.
        startTask("https://api.parking.example:9530", WHAT_MATCHPARKINGSPACES, true, NetTask.TYPE_FORM, false);

        listview.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

                Intent intent = new Intent(MatchParkingSpaces.this,BallGameCarStopList.class);
                Bundle bundle = new Bundle();
                // Each value goes in as a string: a latitude of 31.5 becomes "31.5" and an amount
                // of 20 becomes "20"; the key longtitude keeps the spelling of the GameCar getter.
                bundle.putString("latitude",String.valueOf(data.get(position).getLatitude()));
                bundle.putString("longtitude", String.valueOf(data.get(position).getLongtitude()));
                Log.v("TAG","time:" + data.get(position).getStart_time());
                Log.v("TAG","price:" + String.valueOf(data.get(position).getAmount()));
                bundle.putString("time", data.get(position).getStart_time());
                bundle.putString("price", String.valueOf(data.get(position).getAmount()));
                bundle.putString("event_id", String.valueOf(data.get(position).getId()));
                intent.putExtras(bundle);
                startActivity(intent);
            }
        });
    }

    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<>();
        // Token saved by LoginActivity's onSuccess, sent along with the request.
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_MATCHPARKINGSPACES:
                map.put("method", "loopers.admin.checkallevents");
                map.put("token",token);
                break;
            // Any other code yields a null map instead of the one built above.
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
        Log.v("TAG","球赛车位预约成功:" + result);
        try {
            JSONObject jo = new JSONObject(result);
            // optInt reads a missing error_code as 0, so only a non-zero code shows error_msg and
            // leaves the list unchanged.
            if (jo.optInt("error_code")!=0){
                Ex.Toast(mContext).show(jo.optString("error_msg"));
            }else {
                switch (what) {
                    case WHAT_MATCHPARKINGSPACES:
                        if (jo.optInt("error_code") == 0) {
                            //获取服务器的数据集合
                            JSONArray ja = jo.optJSONObject("loopers.admin.checkallevents").optJSONArray("content");
                            // Fields absent from an element take the opt defaults: 0 for the int
                            // fields, NaN for latitude and longtitude, and an empty string for the
                            // text fields.
                            for (int i = 0; i < ja.length(); i++) {
                                GameCar gamecar = new GameCar();
                                JSONObject joo = (JSONObject) ja.get(i);
                                gamecar.setAddress(joo.optString("address"));
                                gamecar.setAmount(joo.optInt("amount"));
                                gamecar.setAvailable_order_count(joo.optInt("available_order_count"));
                                gamecar.setEnd_time(joo.optString("end_time"));
                                gamecar.setEvent_img(joo.optString("event_img"));
                                gamecar.setId(joo.optInt("id"));
                                gamecar.setInsert_time(joo.optString("insert_time"));
                                gamecar.setLatitude(joo.optDouble("latitude"));
                                gamecar.setLongtitude(joo.optDouble("longtitude"));
                                gamecar.setParking_id(joo.optInt("parking_id"));
                                gamecar.setStart_time(joo.optString("start_time"));
                                gamecar.setStatus_(joo.optInt("status_"));
                                gamecar.setTitle(joo.optString("title"));
                                gamecar.setTotal_order_count(joo.optInt("total_order_count"));
                                gamecar.setUpdate_time(joo.optString("update_time"));
                                // Appended to the end of data, after any entries it already holds.
                                data.add(gamecar);
                            }
                        }
                        // Called once after the loop, so the list redraws a single time for the
                        // whole batch.
                        adapter.notifyDataSetChanged();
                        break;
                }
            }

        } catch (JSONException e) {
            // A malformed reply or element shows the load-failure toast; rows added before the
            // failure stay in data.
            e.printStackTrace();
            Ex.Toast(mContext).show("加载失败");
        }
    }

    /**
     * Stream responses, errors and clicks are not handled here; these callbacks are left empty.
     */
    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onError(int what, int e, String message) {

    }

    @Override
    public void onClick(View v) {

    }
}
