/*
 * Shows one parking lot's details beside a Baidu map. The texts come from a detail request to the
 * server, or from other intent extras when the intent's parking_id is -2. exInitView sets up the
 * geocoder and route search and builds a one-page pager holding the map. It also starts a periodic
 * location client, whose listener tracks the user's position and begins loading on its first fix.
 * The detail response draws the lot outline, an entrance marker and the distance, and it stores
 * the destination that navigation and the dingwei toggle reuse. onDestroy releases the map, search
 * and location objects, and the listener stops acting once the map view is nulled there.
 */
package com.cyrozo.loopers.ui.main;

import android.graphics.drawable.Drawable;
import android.os.Parcelable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatus;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationConfiguration;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolygonOptions;
import com.baidu.mapapi.map.Stroke;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.DrivingRouteOverlay;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import com.example.library.ible.NetIble;
import com.example.library.utils.Ex;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.CarStopDetailsInfo;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.util.Utils;
import com.cyrozo.loopers.widget.NoScrollViewPager;
import com.cyrozo.loopers.widget.Rotate3dAnimation;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity serves as its own network callback (NetIble) and as the listener for geocoder and
 * route-plan results, so all of those results arrive on this instance.
 */
public class CarStopDetailsActivity extends BaseActivity implements View.OnClickListener, NetIble, OnGetGeoCoderResultListener,
        OnGetRoutePlanResultListener {
    @Bind(R.id.rl_back)
    RelativeLayout rl_back;
    @Bind(R.id.img_map)
    ImageView img_map;
    @Bind(R.id.tv_carstopname)
    TextView tvCarstopname;
    @Bind(R.id.tv_addr)
    TextView tvAddr;
    @Bind(R.id.tv_teland_time)
    TextView tvTelandTime;
    @Bind(R.id.tv_01)
    TextView tv01;
    @Bind(R.id.tv_02)
    TextView tv02;
    @Bind(R.id.tv_03)
    TextView tv03;
    @Bind(R.id.tv_04)
    TextView tv04;
    @Bind(R.id.tv_pic)
    TextView tvPic;
    @Bind(R.id.img_daohang)
    ImageView imgDaohang;
    /**
     * Its adapter serves the views in list_four_item as pages, and the code here only ever adds
     * view2, the map page.
     */
    private NoScrollViewPager viewPager;
    private RelativeLayout rl_vp;
    ArrayList<View> list_four_item;
    private ImageView img_car;
    private View view1, view2;
    private LayoutInflater inflater;
    /**
     * Request code passed to startTask and switched on in onStart, onStartWithJson and onSuccess
     * to identify the lot detail request.
     */
    public static final int WHAT_GET_CARSTOPDETAIS = 0;
    /**
     * These three views are found inside the inflated map page view2 in exInitView, so they are
     * null before that method runs.
     */
    RelativeLayout rl_bottom;
    TextView tvState;
    TextView tvDis;
    // 定位相关
    LocationClient mLocClient;
    /**
     * Created together with the activity and registered with mLocClient in exInitView, so it
     * exists before the client starts.
     */
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * Holds the most recent fix and is overwritten on every location callback; it is 0.0 until the
     * first fix arrives.
     */
    private double getLatitude_from;
    private double getLongitude_from;
    /**
     * Holds the destination. It stays 0.0 until it is set from the detail response or from the
     * weidu/jingdu extras, and it is passed to navigation.
     */
    private double getLatitude_to;
    private double getLongitude_to;
    MapView mMapView;
    BaiduMap mBaiduMap;
    // 初始化图标,BitmapDescriptorFactory是bitmap描述信息工厂类.
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_09);
    /**
     * These descriptors are created with the instance and recycled at the end of onDestroy, after
     * which they must not be drawn again.
     */
    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_15);
    BitmapDescriptor bdC = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_27);
    BitmapDescriptor bdD = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_33);
    // 初始化全局 bitmap 信息，不用时及时 recycle
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Compared by identity in the marker click listener installed by initOverlay to choose a pager
     * page.
     */
    private Marker mMarkerA;
    private Marker mMarkerB;
    private Marker mMarkerC;
    private Marker mMarkerD;
    private InfoWindow mInfoWindow;
    /**
     * The four corner points of the lot outline. It is only filled by a successful detail
     * response, so it is still empty before one arrives.
     */
    private ArrayList<LatLng> outlinePoints = new ArrayList<>();
    // 【路线 】
    GeoCoder mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    /**
     * Driving results from this search arrive in onGetDrivingRouteResult; it is destroyed first in
     * onDestroy.
     */
    RoutePlanSearch route_mSearch = null;

    // 【路线】
    int nodeIndex = -1; // 节点索引,供浏览节点时使用
    /**
     * Holds the last driving route line taken from a result, while routeOverlay holds the overlay
     * that draws it.
     */
    RouteLine route = null;
    OverlayManager routeOverlay = null;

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
        return R.layout.activity_car_stop_details;
    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // 路线搜索
        mSearch = GeoCoder.newInstance();
        // Both searches report back to this activity and are destroyed at the start of onDestroy.
        mSearch.setOnGetGeoCodeResultListener(this);
        route_mSearch = RoutePlanSearch.newInstance();
        route_mSearch.setOnGetRoutePlanResultListener(this);
        rl_back.setOnClickListener(this);
        img_map.setOnClickListener(this);
        // The pager and its container are not ButterKnife fields, so they are looked up by id
        // here.
        viewPager = (NoScrollViewPager) findViewById(R.id.viewPager);
        rl_vp = (RelativeLayout) findViewById(R.id.rl_vp);
        list_four_item = new ArrayList<View>();
        inflater = mActivity.getLayoutInflater();
        // Both pages are inflated without a parent. Only view2 is added to list_four_item, so the
        // pager shows a single page.
        view1 = inflater.inflate(R.layout.vp_pic_carstop, null);
        view2 = inflater.inflate(R.layout.vp_pic_map, null);
        tvState = (TextView) view2.findViewById(R.id.tv_state);
        tvDis = (TextView) view2.findViewById(R.id.tv_dis);
        rl_bottom = (RelativeLayout) view2.findViewById(R.id.rl_bottom);
        list_four_item.add(view2);
        img_car = (ImageView) view1.findViewById(R.id.img_pic_carstop);// 汽车图片
        // The adapter reads list_four_item for its count, so the list has to be filled before
        // setAdapter is called.
        viewPager.setAdapter(new MyAdapter());
        viewPager.setOnPageChangeListener(new MyListener());
        viewPager.setCurrentItem(0);
        imgDaohang.setOnClickListener(this);
        // 定位初始化
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        // 定位初始化
        mMapView = (MapView) view2.findViewById(R.id.bmapView);
        // The map lives inside the pager page view2, so view2 must be inflated before this lookup.
        mBaiduMap = mMapView.getMap();
        // 开启定位图层
        mBaiduMap.setMyLocationEnabled(true);

        // Zoom 20 is set once, before any fix arrives. Later newLatLng updates only move the
        // centre and leave the zoom unchanged.
        MapStatusUpdate msu = MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(20).build());
        mBaiduMap.setMapStatus(msu);

        mMapView.showZoomControls(false); // 缩放按钮
        mMapView.showScaleControl(false); // 标尺

        // 定位初始化
        mLocClient = new LocationClient(mActivity);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A scan span of 3000 ms requests repeated fixes, so onReceiveLocation runs periodically
        // rather than once. bd09ll is Baidu's latitude/longitude coordinate type.
        option.setScanSpan(3000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        // Fixes begin after start(). The listener's first fix sends the detail request again, so a
        // network lot gets two requests.
        mLocClient.start();
        // The default -1 applies when the extra is missing, so every id except -2, including an
        // absent one, leads to a server request. With -2 the lot data comes from intent extras and
        // is handled on the first fix.
        if (getIntent().getIntExtra("parking_id", -1) != -2) {
            // 【ID】【获取停车场详细信息】
            startTask("https://api.example:9530", WHAT_GET_CARSTOPDETAIS, true, NetTask.TYPE_FORM, false);
        }
    }

    /**
     * Set by dingwei so that the next fix recentres the map; the listener clears it after that
     * recentre.
     */
    private boolean isRequest = false;
    /**
     * Set only when a reverse-geocode result succeeds.
     */
    private boolean dingwei_cp = false;

    // 定位
    public void dingwei(View view) {
        // Toggles on isClick. The first tap clears every overlay, redraws only the outline and
        // requests a fix that recentres on the user. The next tap restores the icon and requests
        // the details again, and that response redraws the outline and the entrance marker and
        // recentres on the lot.
        if (!isClick) {// 当前没有
            view.setBackgroundResource(R.mipmap.details_03);
            isClick = true;
            // clear() also removes the entrance marker and any route overlay; only the outline
            // polygon is put back below.
            mBaiduMap.clear();
            if (getIntent().getIntExtra("parking_id", -1) != -2) {
                // outlinePoints stays empty (nothing drawn) until a detail response has arrived.
                initOverlay(outlinePoints);
            }
            isRequest = true;
            if (mLocClient != null && mLocClient.isStarted()) {
                // Triggers an extra fix, and because isRequest is set, onReceiveLocation animates
                // the map to it.
                mLocClient.requestLocation();
            } else {
                Log.d("log", "locClient is null or not started");
            }
        } else {
            view.setBackgroundResource(R.mipmap.home_03);
            isClick = false;
            if (getIntent().getIntExtra("parking_id", -1) != -2) {
                startTask("https://api.example:9530", WHAT_GET_CARSTOPDETAIS, true, NetTask.TYPE_FORM, false);
            }
        }
    }

    /**
     * Starts as false and flips on each dingwei tap; true means the view currently shows the
     * user's position.
     */
    private boolean isClick = false;

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            // Page 0 is the map page, which is the only page the adapter holds.
            case R.id.img_map:
                viewPager.setCurrentItem(0);
                break;
            // Navigation uses the current name text and the destination fields, which are still
            // 0.0, 0.0 until details or extras have been applied.
            case R.id.img_daohang:
                // 调用系统中可供导航的App
                DaoHangUtils.getInstance().Begin_DangHang(mActivity, tvCarstopname.getText().toString(),
                        getLatitude_to, getLongitude_to);
                break;
        }
    }

    @Override
    public void onPause() {
        // The MapView receives the activity's pause and resume, as the Baidu map requires for its
        // rendering.
        mMapView.onPause();
        super.onPause();
    }

    @Override
    public void onResume() {
        mMapView.onResume();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        // 释放检索实例
        route_mSearch.destroy();
        mSearch.destroy();
        // 退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        // Nulling the field after onDestroy makes later location callbacks hit the listener's null
        // check and return without touching the map.
        mMapView = null;
        super.onDestroy();
        // 回收 bitmap 资源
        bdA.recycle();
        // Recycled last, after the map that drew them has been destroyed.
        bdB.recycle();
        bdC.recycle();
        bdD.recycle();
    }

    /**
     * Network failures are ignored here; the user only sees errors that come through error_code in
     * onSuccess.
     */
    @Override
    public void onError(int what, int code, String msg) {

    }

    @Override
    public Map<String, String> onStart(int what) {
        // Form parameters for the detail request: the method name and the intent's parking id as a
        // string, so 37 becomes "37" and a missing extra becomes "-1". Any other request code
        // returns null.
        switch (what) {
            case WHAT_GET_CARSTOPDETAIS:
                Map<String, String> param = new HashMap<>();
                param.put("method", "getparkinginfo");
                param.put("parking_id", String.valueOf(getIntent().getIntExtra(
                        "parking_id", -1)));
                return param;
        }
        return null;
    }

    @Override
    public String onStartWithJson(int what) {
        // Sends the same id under the key Parking_ID, wrapped by MgrNet.Base().base_param and
        // serialized with Gson; any other code returns null.
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GET_CARSTOPDETAIS:
                Map<String, String> param = new HashMap<>();
                Log.v("TAG", "停车场详情中的parkingid：" + getIntent().getIntExtra(
                        "parking_id", -1));
                param.put("Parking_ID", getIntent().getIntExtra(
                        "parking_id", -1) + "");
                return gson.toJson(MgrNet.Base().base_param(param));
        }
        return null;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        // No object parameters are supplied for any request code.
        return null;
    }

    @Override
    public void onSuccess(int what, String json, boolean isCahce) {
        Log.v("TAG", json);
        // optInt treats a missing error_code as 0. A non-zero code shows error_msg and stops.
        // Otherwise getparkinginfo.content must be present and is parsed into CarStopDetailsInfo.
        // Only malformed JSON (JSONException) is caught and reported as a load failure.
        try {
            JSONObject jsonObject = new JSONObject(json);
            if (jsonObject.optInt("error_code") != 0) {
                //有错提醒
                Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
            } else {
                switch (what) {
                    case WHAT_GET_CARSTOPDETAIS:
                        if (jsonObject.optInt("error_code") == 0) {
                            CarStopDetailsInfo carStopDetailsInfo = Ex.T()
                                    .getString2Cls(jsonObject.optJSONObject("getparkinginfo").
                                            optJSONObject("content").toString(), CarStopDetailsInfo.class);
                            tvCarstopname.setText(carStopDetailsInfo
                                    .getParking_name());
                            Drawable drawable = null;
                            // Each of the four known status texts selects an icon and a text
                            // colour. Any other status leaves drawable null, which removes the
                            // right-hand icon and keeps the previous colour. getStatus_ must not
                            // be null.
                            if (carStopDetailsInfo.getStatus_().equals("普通")) {
                                drawable = mContext.getResources()
                                        .getDrawable(R.mipmap.list_33);
                                tvState.setTextColor(mContext.getResources()
                                        .getColor(R.color.putong));
                            } else if (carStopDetailsInfo.getStatus_().equals(
                                    "空闲")) {
                                drawable = mContext.getResources()
                                        .getDrawable(R.mipmap.list_39);
                                tvState.setTextColor(mContext.getResources()
                                        .getColor(R.color.kongxian));
                            } else if (carStopDetailsInfo.getStatus_().equals(
                                    "紧张")) {
                                drawable = mContext.getResources()
                                        .getDrawable(R.mipmap.list_43_14);
                                tvState.setTextColor(mContext.getResources()
                                        .getColor(R.color.jinzhang));
                            } else if (carStopDetailsInfo.getStatus_().equals(
                                    "满员")) {
                                drawable = mContext.getResources()
                                        .getDrawable(R.mipmap.list_28);
                                tvState.setTextColor(mContext.getResources()
                                        .getColor(R.color.manyuan));
                            }
                            // / 这一步必须要做,否则不会显示.
                            if (drawable != null)
                                drawable.setBounds(0, 0,
                                        drawable.getMinimumWidth(),
                                        drawable.getMinimumHeight());
                            tvState.setCompoundDrawables(null, null, drawable,
                                    null);
                            tvState.setText(carStopDetailsInfo.getStatus_());
                            tvAddr.setText(carStopDetailsInfo
                                    .getParking_address());
                            tvTelandTime.setText("时间:"
                                    + carStopDetailsInfo.getOpen_time() + "-"
                                    + carStopDetailsInfo.getClose_time());
                            // The lot is measured against coordinates stored in preferences under
                            // weidu and jingdu, not against the live fix. Both must hold numeric
                            // strings, or parseDouble throws.
                            LatLng sourceLatLng = new LatLng(carStopDetailsInfo.getLatitude(), carStopDetailsInfo.getLongitude());
                            LatLng endLatLng = new LatLng(Double.parseDouble(Ex.Perference(mContext).getString("weidu")), Double.parseDouble(Ex.Perference(mContext).getString("jingdu")));
                            // DistanceUtil gives metres and dividing by 1000 gives kilometres, so
                            // 2345.6 m becomes 2.3456 before keepTwoDecimal formats it.
                            String dis = NumberUtil.keepTwoDecimal(DistanceUtil.getDistance(sourceLatLng, endLatLng) / 1000);
                            tvDis.setText("行程距离:" + dis + "公里");
                            tv01.setText("总车位:" + carStopDetailsInfo.getAll_parking_spot());
                            tv02.setText(carStopDetailsInfo.getCharge_rule());
                            tv03.setText("支付方式: " + carStopDetailsInfo.getPay_way());
                            tv04.setText(carStopDetailsInfo.getParking_type());
                            // A fresh list replaces the old one, so dingwei's redraw uses the
                            // outline from the latest response.
                            outlinePoints = new ArrayList<>();
                            // Brackets and braces are stripped and the rest is split on commas,
                            // leaving a flat list where each even index is a longitude and the
                            // next odd one its latitude. For example, "[{121.51,31.28},...]" gives
                            // split[0]=121.51 as longitude and split[1]=31.28 as latitude. At
                            // least eight numbers are needed, and any beyond eight are ignored.
                            String s1 = carStopDetailsInfo.getPoints().replaceAll("\\[", "").replaceAll("]", "").replaceAll("\\{", "").replaceAll("\\}", "");
                            String[] split = s1.split("\\,");
                            LatLng LatLng3 = new LatLng(Double.valueOf(split[1]), Double.valueOf(split[0]));
                            LatLng LatLng4 = new LatLng(Double.valueOf(split[3]), Double.valueOf(split[2]));
                            LatLng LatLng5 = new LatLng(Double.valueOf(split[5]), Double.valueOf(split[4]));
                            LatLng LatLng6 = new LatLng(Double.valueOf(split[7]), Double.valueOf(split[6]));
                            outlinePoints.add(LatLng3);
                            outlinePoints.add(LatLng4);
                            outlinePoints.add(LatLng5);
                            outlinePoints.add(LatLng6);
                            // Four points were just added, so this holds here, and the stroke
                            // width, taken from the point count, is 4.
                            if (outlinePoints.size() != 0) {

                                OverlayOptions ooPolygon = new PolygonOptions().points(outlinePoints).stroke(new Stroke(outlinePoints.size(), 0xAA00FF00)).fillColor(0xAAFFFF00);
                                mBaiduMap.addOverlay(ooPolygon);
                            }
                            // Stored for the navigation button and used here to animate the map
                            // centre to the lot.
                            getLatitude_to = carStopDetailsInfo.getLatitude();// 目的地的位置（纬度）
                            getLongitude_to = carStopDetailsInfo.getLongitude();// 目的地的位置（经度）
                            MapStatusUpdate u = MapStatusUpdateFactory
                                    .newLatLng(new LatLng(getLatitude_to,
                                            getLongitude_to));
                            mBaiduMap.animateMapStatus(u);
                            //[【标记】【入场】]
                            if (Utils.isNotEmpty(carStopDetailsInfo.getInouts())) {
                                BitmapDescriptor bitmap = BitmapDescriptorFactory.fromResource(R.mipmap.map_icon_into);
                                String s11 = carStopDetailsInfo.getInouts().replaceAll("\\[", "").replaceAll("]", "").replaceAll("\\{", "").replaceAll("\\}", "");
                                String[] split1 = s11.split("\\,");
                                LatLng pr = new LatLng(Double.valueOf(split1[1]), Double.valueOf(split1[0]));
                                OverlayOptions option = new MarkerOptions().position(pr).icon(bitmap);
                                //在地图上添加Marker，并显示
                                mBaiduMap.addOverlay(option);
                            }
                        }
                        break;

                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
            Ex.Toast(mContext).show("加载失败");
        }
    }

    @Override
    public void onSuccess(int what, InputStream inputStream, HashMap<String, String> hashMap, boolean b) {

    }

    // 百度地图
    private class MyDrivingRouteOverlay extends DrivingRouteOverlay {

        /**
         * Draws a driving route on the given map. Only the end icon is customised; getStartMarker
         * returns null and leaves the start to DrivingRouteOverlay's own handling.
         */
        public MyDrivingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            // 起点 | 地点终点 图标的修改
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            // 终点图标的修改
            return BitmapDescriptorFactory.fromResource(R.mipmap.home_15_);
        }
    }

    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {

    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult result) {

        // A null or failed result shows a toast and leaves the map unchanged. On success the
        // method sets dingwei_cp, adds a marker at the result position and centres there without
        // animation.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        } else {
            dingwei_cp = true;
        }

        mBaiduMap.addOverlay(new MarkerOptions().position(result.getLocation())
                .icon(BitmapDescriptorFactory
                        .fromResource(R.mipmap.home_27)));
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result
                .getLocation()));
    }

    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult walkingRouteResult) {

    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult result) {
        // Any result other than NO_ERROR, including null, shows a toast and returns here, so only
        // successful results reach the drawing below.
        if (result == null || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.AMBIGUOUS_ROURE_ADDR) {
            // 起终点或途经点地址有岐义
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nodeIndex = -1;

            // The first route line is drawn, so the result must contain at least one; nodeIndex is
            // reset to -1 for the new route.
            route = result.getRouteLines().get(0);
            MyDrivingRouteOverlay overlay = new MyDrivingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
            // Fits the view to the route's bounds once the overlay has been added.
            overlay.zoomToSpan();
        }
    }

    /**
     * 定位SDK监听函数
     */
    public class MyLocationListenner implements BDLocationListener {
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            // Every fix updates the my-location layer, and the direction is a fixed value rather
            // than a sensor heading.
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    // 此处设置开发者获取到的方向信息，顺时针0-360
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);


            // Recentres on the first fix and on the fix that follows a dingwei request. isRequest
            // is cleared, so later periodic fixes leave the view where it is.
            if (isFirstLoc || isRequest) {
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                isRequest = false;

            }
            getLatitude_from = location.getLatitude();// 从这里开始的位置（纬度）
            getLongitude_from = location.getLongitude();// 从这里开始的位置（经度）
            // Runs only on the first fix, because isFirstLoc is cleared at the end of every call.
            if (isFirstLoc) {
                Log.v("TAG", "收到的parkingid:" + getIntent().getIntExtra(
                        "parking_id", -1));
                if (getIntent().getIntExtra("parking_id", -1) != -2) {
                    // 【ID】【获取停车场详细信息】
                    startTask("https://api.example:9530", WHAT_GET_CARSTOPDETAIS, true, NetTask.TYPE_FORM, false);


                } else if (getIntent().getIntExtra("parking_id", -1) == -2) {

                    // For parking_id -2 the lot fields come from the extras name, state, addr,
                    // weidu and jingdu, and state must be present because equals is called on it.
                    // The distance starts from this first fix, and missing coordinates default to
                    // 0.0.
                    tvCarstopname.setText(getIntent().getStringExtra("name"));
                    tvState.setText(getIntent().getStringExtra("state"));
                    // One status text selects the yiman background and every other value selects
                    // kongx.
                    if (getIntent().getStringExtra("state").equals("满员")) {
                        rl_bottom.setBackgroundResource(R.color.yiman);
                    } else {
                        rl_bottom.setBackgroundResource(R.color.kongx);
                    }
                    tvAddr.setText(getIntent().getStringExtra("addr"));
                    tvTelandTime.setText("电话:" + "\n时间:");
                    tv01.setText("");
                    tv02.setText("");
                    tv04.setText("");
                    getLatitude_to = getIntent().getDoubleExtra("weidu", 0);// 目的地的位置（纬度）
                    getLongitude_to = getIntent().getDoubleExtra("jingdu", 0);// 目的地的位置（经度）
                    LatLng sourceLatLng = new LatLng(getLatitude_from, getLongitude_from);
                    LatLng endLatLng = new LatLng(getLatitude_to, getLongitude_to);
                    String dis = NumberUtil.keepTwoDecimal(DistanceUtil.getDistance(sourceLatLng, endLatLng) / 1000);
                    tvDis.setText("行程距离:" + dis + "公里");
                }
            }
            isFirstLoc = false;
        }


        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /**
     * Serves the views of list_four_item as pages and never removes them, so a view stays attached
     * once it has been added.
     */
    class MyAdapter extends PagerAdapter {

        @Override
        public int getCount() {
            return list_four_item.size();
        }

        @Override
        public boolean isViewFromObject(View arg0, Object arg1) {
            // instantiateItem returns the page view itself as the key, so identity comparison is
            // enough here.
            return arg0 == arg1;
        }

        /**
         * 拿到position 位置上的数据,将其展示出来
         */
        @Override
        public Object instantiateItem(View container, final int position) {
            // destroyItem leaves views attached, so adding the same view again throws because it
            // already has a parent; the catch absorbs that and the attached view is returned.
            // position % size maps any position into the list, so position 3 with one view gives
            // index 0.
            try {
                ((ViewPager) container).addView(list_four_item.get(position
                        % list_four_item.size()), 0);
            } catch (Exception e) {

            }
            return list_four_item.get(position % list_four_item.size());
        }

        @Override
        public void startUpdate(View container) {
        }

        @Override
        public int getItemPosition(Object object) {
            return super.getItemPosition(object);
        }

        @Override
        public void finishUpdate(View container) {
        }

        /**
         * 不移除position位置上的view
         */
        @Override
        public void destroyItem(View container, int position, Object object) {

        }

        @Override
        public void restoreState(Parcelable arg0, ClassLoader arg1) {
        }

        @Override
        public Parcelable saveState() {
            return null;
        }

    }

    class MyListener implements ViewPager.OnPageChangeListener {

        /**
         * 当页面不停切换的时候回调这个方法,position 或得就是当前页面的position,
         * positionOffset ,实际就是当前View在屏幕上偏移的百分比例
         * positionOffsetPixels 偏移了多少个像素
         */
        @Override
        public void onPageScrolled(int position, float positionOffset,
                                   int positionOffsetPixels) {

        }

        /***
         * 当页面选中的时候,对当前页面播放淡入动画
         */
        @Override
        public void onPageSelected(int position) {
            // Fades the map page from 30% to full opacity over one second when page 0 or 1 is
            // selected; both cases animate view2, and other positions do nothing.
            AlphaAnimation alphaAnimation = new AlphaAnimation(0.3f, 1f);
            alphaAnimation.setDuration(1000);
            switch (position) {
                case 0:
                    view2.startAnimation(alphaAnimation);
                    break;
                case 1:
                    view2.startAnimation(alphaAnimation);
                    break;
            }

        }

        @Override
        public void onPageScrollStateChanged(int state) {
        }

    }

    /**
     * 以view中心为轴播放3D旋转动画
     */
    private void setAnimationBig(View view) {
        // Passes the view's centre at call time, so a 300×200 view gets (150, 100), while a view
        // not yet laid out has size 0 and gets (0, 0). A null view is ignored.
        if (view != null) {
            final float centerX = view.getWidth() / 2f;
            final float centerY = view.getHeight() / 2f;

            Rotate3dAnimation rotation = new Rotate3dAnimation(0, 0, centerX,
                    centerY, -100f, true);
            rotation.setDuration(500);
            rotation.setFillAfter(false);
            view.startAnimation(rotation);
        }

    }


    /**
     * 在地图中添加覆盖物（无随地图移动/缩放而改变大小，在地图上画不规则图形）
     */
    public void initOverlay(List<LatLng> pointList) {
        // 覆盖物参数配置
        Ex.Log().d("ssssssssssssssssssssssssss" + pointList.size());
        OverlayOptions ooPolygon;
        // An empty list draws nothing, which is the case before any detail response. The stroke
        // width equals the point count.
        if (pointList.size() != 0) {
            // 覆盖物构建
            ooPolygon = new PolygonOptions()
                    .points(pointList)
                    .stroke(new Stroke(pointList.size(), 0xAA00FF00))
                    .fillColor(0xAAFFFF00);
            // 在地图上添加覆盖物
            mBaiduMap.addOverlay(ooPolygon);
        }
        // 模拟数据
        LatLng LatLng1 = new LatLng(31.283175, 121.511138);
        LatLng LatLng2 = new LatLng(31.282821, 121.519199);
        LatLng LatLng3 = new LatLng(31.289723, 121.515541);
        LatLng LatLng4 = new LatLng(31.286965, 121.511394);

        // Replaces any earlier marker click listener. Markers A to D select pages 0 to 3 by
        // identity, and true is returned for every marker, consuming the click.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (marker == mMarkerA) {
                    viewPager.setCurrentItem(0);
                } else if (marker == mMarkerB) {
                    viewPager.setCurrentItem(1);
                } else if (marker == mMarkerC) {
                    viewPager.setCurrentItem(2);
                } else if (marker == mMarkerD) {
                    viewPager.setCurrentItem(3);
                }
                return true;
            }
        });
    }


}
