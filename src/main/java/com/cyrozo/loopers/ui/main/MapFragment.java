/*
 * Shows parking lots on a map around the user's position and lets the user search, filter, collect
 * and pay for parking. A location fix or a text search starts a map-SDK POI search. Its results
 * become CarstopInfo entries, which onSuccess merges with the server's parking list. Up to the
 * first ten merged entries are drawn as markers whose zIndex points back into mList, and tapping a
 * recognised marker fills the bottom panel. Every server call is routed through the WHAT_* codes,
 * and the fields k and m pick the branch each asynchronous callback takes.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Vibrator;
import android.support.v4.app.FragmentActivity;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;
import android.widget.ZoomControls;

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
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.overlayutil.OverlayManager;
import com.baidu.mapapi.overlayutil.WalkingRouteOverlay;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiCitySearchOption;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import com.baidu.mapapi.search.route.DrivingRouteResult;
import com.baidu.mapapi.search.route.OnGetRoutePlanResultListener;
import com.baidu.mapapi.search.route.PlanNode;
import com.baidu.mapapi.search.route.RoutePlanSearch;
import com.baidu.mapapi.search.route.TransitRouteResult;
import com.baidu.mapapi.search.route.WalkingRouteLine;
import com.baidu.mapapi.search.route.WalkingRoutePlanOption;
import com.baidu.mapapi.search.route.WalkingRouteResult;
import com.baidu.mapapi.utils.DistanceUtil;
import org.apache.commons.lang3.StringUtils;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.library.ible.NetIble;
import com.example.library.utils.DensityUtil;
import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.ScreenUtils;
import com.example.library.widget.AlertDialog;
import com.google.gson.Gson;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.SearchAdapter;
import com.cyrozo.loopers.base.BaseFragment;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.CarstopInfo;
import com.cyrozo.loopers.bean.SearchHistory;
import com.cyrozo.loopers.core.EventCategory;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.ui.chouti.DaojishiActivity;
import com.cyrozo.loopers.ui.chouti.OrderPayActivity;
import com.cyrozo.loopers.util.DBHelper;
import com.cyrozo.loopers.util.DownloadService;
import com.cyrozo.loopers.util.JsonToMap;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.util.Service;
import com.cyrozo.loopers.util.ShakeListener;
import com.cyrozo.loopers.util.Utils;
import com.cyrozo.loopers.widget.Rotate3dAnimation;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as its own click handler and as the network callback: the NetIble methods onStart,
 * onStartWithJson and onSuccess are switched on the WHAT_* code given to startTask. It is also the
 * listener for the POI, geocoder and route-plan searches created in initMap. Every asynchronous
 * result therefore comes back into this one object and reads or writes its shared fields.
 */
public class MapFragment extends BaseFragment implements View.OnClickListener, NetIble,
        OnGetPoiSearchResultListener, OnGetGeoCoderResultListener, OnGetRoutePlanResultListener {

    private static final String APP_FOLDER_NAME = "Loopers";

    /**
     * Request codes handed to startTask and switched on in onStart, onStartWithJson and onSuccess.
     * The values must stay distinct from each other; they are not declared in numeric order.
     */
    public static final int WHAT_JISHI = 0;
    public static final int WHAT_NOTICE_REFRESH = 1;
    public static final int WHAT_GETLIST_SHAIXUAN = 3;
    public static final int WHAT_CANCEL_COLLECT = 2;
    public static final int WHAT_COLLECT = 4;
    public static final int WHAT_GETLIST = 5;
    public static final int WHAT_BAIDU_COLLECT = 6;
    public static final int WHAT_BAIDU_COLLECT_CANCEL = 7;
    public static final int WHAT_CHECK_UPDATE = 8;
    public static final int WHAT_CHECK_MATCH = 9;
    public static final int WHAT_GETLIST_SOUSUO = 10;

    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_saomiao)
    ImageView imgSaomiao;
    //二维码
    @Bind(R.id.linear_saomiao)
    LinearLayout linear_saomiao;
    @Bind(R.id.ll_map)
    RelativeLayout ll_map;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.img_up)
    ImageView img_up;
    @Bind(R.id.img_down)
    ImageView img_down;
    @Bind(R.id.btn_myloc)
    Button btnMyloc;
    @Bind(R.id.btn1)
    Button btn1;
    @Bind(R.id.game_btn)
    ImageView game_btn;
    private RelativeLayout rl_vp;
    private LayoutInflater inflater;
    //百度地图操作方式
    MapView mMapView;
    /**
     * mBaiduMap is the map of mMapView, which initMap looks up from the same id that bmapView is
     * bound to. onDestroy sets mMapView to null, and MyLocationListenner checks for that null so
     * it stops handling fixes after teardown.
     */
    BaiduMap mBaiduMap;
    @Bind(R.id.bmapView)
    MapView bmapView;

    LocationClient mLocClient;
    public MyLocationListenner myListener = new MyLocationListenner();
    private MyLocationConfiguration.LocationMode mCurrentMode;
    /**
     * True until the first location fix arrives. That first fix recentres the map and starts a
     * nearby search even when isRequest is false.
     */
    boolean isFirstLoc = true;// 是否首次定位
    /**
     * Plain marker icons by lot status, each loaded once; the underscore variants are the
     * highlighted forms a tapped marker switches to. The click handler recognises a marker's kind
     * by comparing getIcon() with these fields through equals. bdC has no highlighted form.
     */
    BitmapDescriptor bdA = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_09);
    BitmapDescriptor bdA_ = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_09_);
    BitmapDescriptor bdB = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_15);
    BitmapDescriptor bdB_ = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_15_);
    BitmapDescriptor bdC = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_27);
    BitmapDescriptor bdD = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_33);
    BitmapDescriptor bdD_ = BitmapDescriptorFactory
            .fromResource(R.mipmap.home_33_);
    private InfoWindow mInfoWindow;
    private RelativeLayout mImgUp;
    private RelativeLayout mImgDn;
    /**
     * Paused around each shake. After a shake, or a tap on either hand image, it is stopped and
     * restarted 2000 ms later, so shaking again while the animation plays is ignored.
     */
    ShakeListener mShakeListener = null;
    /**
     * Order-status polling timer, created when the QR panel opens. It is cancelled and nulled by
     * the title-bar buttons, by a successful WHAT_JISHI reply and in onDestroy, so a non-null
     * value means polling may still be running.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;

    /**
     * 控件定义
     */
    LinearLayout bottom_carstop;
    private ImageView img_01, img_02, img_03, img_04, img_05, img_06, img_07, img_08, img_09, img_10, img_11, img_12, img_13, img_14, img_15;
    private ImageView img_arrow;
    private LinearLayout ll_qucik;
    private ImageView[] image_all;
    private TextView tv_quick_find;
    private TextView tvCstopname;
    private TextView tvStateCollect;
    private TextView tvAddr;
    private TextView tvDis;
    private TextView tvState;
    private TextView tvPriceTime;
    private ImageView imgPicCarstop;
    private ImageView quickfind;
    private SeekBar seekBar;
    private TextView num_tv;

    /**
     * 距离滑动条定义
     */

    private double fDensity;//每个进度单位对应的像素宽度
    private DisplayMetrics displaysMetrics;
    /**
     * fDensity above holds the pixels of label offset per seek-bar unit, computed in
     * initmPopupWindowView as (width − 100 dp in px) / 100. With a 1080 px width and dip2px giving
     * 300 px, it is 7.8, so progress 11 puts the distance label at (int)(11 × 7.8) = 85 px.
     */
    private double width;//屏幕宽度

    private TextView every_hour;

    private Bundle buddle;
    private Bundle buddle2;

    String authinfo = null;
    private boolean qucik_open = false;
    private PopupWindow popupwindow;
    private PopupWindow popupwindow1;
    /**
     * Set by the locate button and by the end of the shake animation. The next location fix then
     * recentres the map and repeats the nearby search, and clears the flag again, so later
     * periodic fixes only move the location dot.
     */
    private boolean isRequest = false;
    /**
     * Whether the title bar is expanded to show the filter, search and QR buttons. rl_left
     * collapses it through imgRight.performClick() before opening the side menu.
     */
    private boolean open = false;
    private DBHelper dbHelper;
    private Service service;
    /**
     * Filter toggles keyed 0 to 14, one per image in image_all. They are saved as Gson JSON under
     * "choice" after every change and reloaded each time the filter popup is built.
     * onStartWithJson unboxes all 15 keys, so every index needs an entry; the first-run defaults
     * in initmPopupWindowView provide them.
     */
    private Map<Integer, Boolean> map_clicks = new HashMap<Integer, Boolean>();
    private CarstopInfo carstopInfo;
    /**
     * Server parking list parsed from the latest list reply. addDistinct appends the POI entries
     * to this object and returns it, so after a load it is the same list as mList.
     */
    private List<CarstopInfo> mList_my = new ArrayList<CarstopInfo>();
    /**
     * Merged list the markers are drawn from. A marker's zIndex is its index here, so marker
     * clicks read mList.get(marker.getZIndex()); only the first ten entries get markers.
     */
    private List<CarstopInfo> mList = new ArrayList<CarstopInfo>();
    /**
     * Search radius in kilometres as text, such as "0.1". It is written by the seek bar and
     * initSeekBarProgress and sent as the distance of the filter request.
     */
    private String numbers;
    /**
     * When m is 0, the next POI result becomes map entries in list_mapinfo and triggers a server
     * list request; when m is 1, it only refills the search suggestions in search_data. The field
     * k, declared further down, is 0 after the locate button and 1 after a text search. k selects
     * the marker icons in initOverlay, the click branches, and whether onGetPoiResult sends
     * WHAT_GETLIST or WHAT_GETLIST_SOUSUO.
     */
    int m = 0;//判断搜索与附近

    //这里使用百度那边的model
    private List<CarstopInfo> list_mapinfo = new ArrayList<>();

    private PoiSearch mPoiSearch = null;


    private Marker mMarker1, mMarker2, mMarker3, mMarker4, mMarker5, mMarker6, mMarker7, mMarker8, mMarker9, mMarker10;
    private Marker mMarker11, mMarker12, mMarker13, mMarker14, mMarker15, mMarker16, mMarker17, mMarker18, mMarker19, mMarker20;
    private Marker mMarker21, mMarker22, mMarker23, mMarker24, mMarker25, mMarker26, mMarker27, mMarker28, mMarker29, mMarker30;

    /**
     * Thirty slots that start out null, because the mMarker fields are still null when this array
     * is built. initOverlay stores each drawn marker straight into markers[i], filling only
     * indices 0 to 9. The click handler walks these slots to reset highlighted icons.
     */
    private Marker[] markers = {mMarker1, mMarker2, mMarker3, mMarker4, mMarker5, mMarker6, mMarker7, mMarker8, mMarker9, mMarker10,
            mMarker11, mMarker12, mMarker13, mMarker14, mMarker15, mMarker16, mMarker17, mMarker18, mMarker19, mMarker20,
            mMarker21, mMarker22, mMarker23, mMarker24, mMarker25, mMarker26, mMarker27, mMarker28, mMarker29, mMarker30};
    private int currentId = 0;

    private TimerTask mTimerTask1;
    private Timer mTimer1;

    GeoCoder mSearch = null;
    //经纬度数据等
    private double getLatitude_from;
    /**
     * Latest fix from MyLocationListenner, used as the start point by daohang. The same values are
     * also stored as strings under "weidu" and "jingdu".
     */
    private double getLongitude_from;

    /**
     * Geocoded position of the last text search. It is set in onGetGeoCodeResult and sent by the
     * WHAT_GETLIST_SOUSUO request.
     */
    private double sou_weidu;
    private double sou_jingdu;

    SearchAdapter adapter;
    /**
     * Backing list of the search popup's adapter. It holds either saved history entries or POI
     * names from a suggestion search, and each successful POI result clears it.
     */
    ArrayList<String> search_data = new ArrayList<String>();

    /**
     * Views rendered into marker icons with BitmapDescriptorFactory.fromView: v shows an hourly
     * price, and v1 a larger card with name, price and walking minutes. Each view is shared by all
     * markers, so its text is set right before each fromView call.
     */
    View v;
    View v1;

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Hands this fragment to the base class through initIble. This class implements the
        // NetIble callbacks that the startTask calls below and elsewhere are answered in.
        initIble(this);

    }

    @Override
    protected int exInitLayout() {
        return R.layout.activity_map;
    }

    /**
     * Builds everything in a fixed order: EventBus registration so onEvent receives collect
     * events, the history database, the two marker views and their first descriptors, then the map
     * and location client, then the controls. The bottom-panel lookups must follow initViews,
     * because that is where bottom_carstop is assigned. Last, it sends the event-check and
     * version-check requests; their replies in onSuccess toggle game_btn and may show the update
     * dialog.
     */
    @Override
    protected void exInitView(View view) {
        super.exInitView(view);
        EventBus.getDefault().register(this);

        dbHelper = new DBHelper(getActivity());
        service = new Service(dbHelper);

        v = LayoutInflater.from(getActivity()).inflate(R.layout.money_pop, null);
        v1 = LayoutInflater.from(getActivity()).inflate(R.layout.big_icon, null);
        every_hour = (TextView) v.findViewById(R.id.every_hour);

        // Initial descriptors rendered from the freshly inflated views. initOverlay and the marker
        // click handler later replace bdB1, bdD1, bdB2 and bdD2 with renders that carry each lot's
        // text.
        bdA1 = BitmapDescriptorFactory.fromView(v);
        bdA2 = BitmapDescriptorFactory.fromView(v1);
        bdB2 = BitmapDescriptorFactory.fromView(v1);
        bdD1 = BitmapDescriptorFactory.fromView(v);
        bdD2 = BitmapDescriptorFactory.fromView(v1);

        //创建百度地图
        initMap(view);
        //初始化各种操作控件
        initViews(view);

        tvCstopname = (TextView) bottom_carstop.findViewById(R.id.tv_cstopname);
        tvStateCollect = (TextView) bottom_carstop.findViewById(R.id.tv_state_collect);
        tvAddr = (TextView) bottom_carstop.findViewById(R.id.tv_addr);
        tvDis = (TextView) bottom_carstop.findViewById(R.id.tv_dis);
        tvState = (TextView) bottom_carstop.findViewById(R.id.tv_state);
        tvPriceTime = (TextView) bottom_carstop.findViewById(R.id.tv_price_time);
        imgPicCarstop = (ImageView) bottom_carstop.findViewById(R.id.img_pic_carstop);

        startTask("https://www.parking.example:9530", WHAT_CHECK_MATCH, false, NetTask.TYPE_FORM, false);

        startTask("https://www.parking.example:9530", WHAT_CHECK_UPDATE, false, NetTask.TYPE_FORM, false);

        ImageLoaderUtil.displayImageByUrl(game_btn, "http://www.parking.example/app_img/active_logo.png");
    }


    /**
     * 初始化地图
     */

    private void initMap(View layout) {
        // Sets up the map at zoom level 17 with the location layer on, hides the zoom and scale
        // controls, and starts a location client that delivers fixes to myListener. It also
        // creates the POI, geocoder and route-plan search objects with this fragment as their
        // listener. onDestroy destroys all three and stops the client.
        mCurrentMode = MyLocationConfiguration.LocationMode.NORMAL;
        mMapView = (MapView) layout.findViewById(R.id.bmapView);
        mBaiduMap = mMapView.getMap();
        mBaiduMap.setMyLocationEnabled(true);
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newMapStatus(new MapStatus.Builder().zoom(17).build()));
        // Hides the MapView's second child when it is an ImageView or ZoomControls; a child of any
        // other type at that index stays visible.
        View child = mMapView.getChildAt(1);
        if (child != null && (child instanceof ImageView || child instanceof ZoomControls)) {
            child.setVisibility(View.INVISIBLE);
        }
        mMapView.showZoomControls(false);
        mMapView.showScaleControl(false);

        mLocClient = new LocationClient(mActivity);
        mLocClient.registerLocationListener(myListener);
        LocationClientOption option = new LocationClientOption();
        option.setOpenGps(true);// 打开gps
        option.setCoorType("bd09ll"); // 设置坐标类型
        // A fix is delivered about every 3000 ms, so onReceiveLocation runs repeatedly. Only the
        // first fix, or one requested through isRequest, starts a new search; the rest just move
        // the location dot and update the stored position.
        option.setScanSpan(3000);
        option.setAddrType("all");
        mLocClient.setLocOption(option);
        mLocClient.start();
        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

        route_mSearch = RoutePlanSearch.newInstance();
        route_mSearch.setOnGetRoutePlanResultListener(this);
    }

    /**
     * 初始化界面控件 ,词click
     */

    private void initViews(View layout) {
        // Wires the title-bar and map buttons to onClick, finds the bottom panel and the two
        // shake-animation halves, starts the hourly notice refresh, and installs the shake
        // handler.
        imgRight.setOnClickListener(this);
        imgShaixuan.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgSaomiao.setOnClickListener(this);
        rl_left.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        img_up.setOnClickListener(this);
        img_down.setOnClickListener(this);
        btnMyloc.setOnClickListener(this);
        game_btn.setOnClickListener(this);
        btn1.setOnClickListener(this);

        bottom_carstop = (LinearLayout) layout.findViewById(R.id.bottom_carstop);
        bottom_carstop.setOnClickListener(this);

        //无用
        rl_vp = (RelativeLayout) layout.findViewById(R.id.rl_vp);

        inflater = this.mActivity.getLayoutInflater();

        // Runs on the Timer's own background thread, not the main thread. Its reply is handled in
        // onSuccess under WHAT_NOTICE_REFRESH.
        mTimerTask1 = new TimerTask() {
            @Override
            public void run() {
                //要执行的代码-请求网络
                startTask("https://203.0.113.10/app/server/bin/customer/cs_IsNoticed.php", WHAT_NOTICE_REFRESH, false, NetTask.TYPE_JSON, false);
            }
        };
        mTimer1 = new Timer();
        // First run after 1000 ms, then every 1000 × 60 × 60 = 3,600,000 ms (one hour), until
        // onDestroy cancels the timer.
        mTimer1.scheduleAtFixedRate(mTimerTask1, 1000, 1000 * 60 * 60);

        mVibrator = (Vibrator) mActivity.getApplication().getSystemService(Context.VIBRATOR_SERVICE);

        mImgUp = (RelativeLayout) layout.findViewById(R.id.shakeImgUp);
        mImgDn = (RelativeLayout) layout.findViewById(R.id.shakeImgDown);
        mShakeListener = new ShakeListener(mActivity);
        // Each shake plays startAnim1, which chains into startAnim. The listener is restarted
        // after 2000 ms, longer than the two 800 ms halves together (1600 ms).
        mShakeListener.setOnShakeListener(new ShakeListener.OnShakeListener() {

                                              @Override
                                              public void onShake() {
                                                  startAnim1();        //开始 摇一摇手掌动画
                                                  mShakeListener.stop();
                                                  new Handler().postDelayed(new Runnable() {
                                                      public void run() {
                                                          mShakeListener.start();
                                                      }
                                                  }, 2000);
                                              }
                                          }
        );
    }

    /**
     * Second half of the shake sequence. It slides the upper half up and the lower half down by
     * their own height over 800 ms, hides both at the end, then clicks the locate button so the
     * map is recentred and searched again.
     */
    public void startAnim() {
        // 展示界面动画
        Animation mytranslateanimup0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, -1.0f);
        mytranslateanimup0.setDuration(800);
        AnimationSet animup = new AnimationSet(false);
        animup.setFillAfter(false);
        animup.addAnimation(mytranslateanimup0);
        mytranslateanimup0.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mImgUp.setVisibility(View.GONE);
            }
        });
        mImgUp.startAnimation(animup);

        Animation mytranslateanimdn0 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 0f,
                Animation.RELATIVE_TO_SELF, 1.0f);
        mytranslateanimdn0.setDuration(800);
        AnimationSet animdn = new AnimationSet(false);
        animdn.setFillAfter(false);
        animdn.addAnimation(mytranslateanimdn0);
        mytranslateanimdn0.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                mImgDn.setVisibility(View.GONE);
                mImgUp.setVisibility(View.GONE);
                // performClick runs the btn_myloc branch of onClick, which sets isRequest, clears
                // the map, resets k to 0 and asks for a fix.
                btnMyloc.performClick();
            }
        });
        mImgDn.startAnimation(animdn);
    }

    /**
     * First half of the shake sequence. The two halves become visible and slide in over 800 ms
     * from one height above and below their place. When the upper slide ends it starts startAnim;
     * when the lower one ends it clears the map and requests a fix with isRequest set. Together
     * with the click at the end of startAnim, that makes two requestLocation calls per sequence.
     */
    public void startAnim1() {
        // 开始 振动手掌动画
        Animation mytranslateanimup1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, -1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mytranslateanimup1.setDuration(800);
        AnimationSet animup = new AnimationSet(false);
        animup.setFillAfter(false);
        animup.addAnimation(mytranslateanimup1);
        mytranslateanimup1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                mImgUp.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                startAnim();
            }
        });
        mImgUp.startAnimation(animup);

        Animation mytranslateanimdn1 = new TranslateAnimation(
                Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF,
                0f, Animation.RELATIVE_TO_SELF, 1.0f,
                Animation.RELATIVE_TO_SELF, 0f);
        mytranslateanimdn1.setDuration(800);
        AnimationSet animdn = new AnimationSet(false);
        animdn.setFillAfter(false);
        animdn.addAnimation(mytranslateanimdn1);
        mytranslateanimdn1.setAnimationListener(new Animation.AnimationListener() {
            public void onAnimationStart(Animation animation) {
                mImgDn.setVisibility(View.VISIBLE);
            }

            public void onAnimationRepeat(Animation animation) {
            }

            public void onAnimationEnd(Animation animation) {
                isRequest = true;
                mBaiduMap.clear();
                if (mLocClient != null && mLocClient.isStarted()) {
                    // Request a single location fix.
                    mLocClient.requestLocation();
                }
            }
        });
        mImgDn.startAnimation(animdn);
    }

    /**
     * 点击事件
     */
    @Override
    public void onClick(View v) {
        // Dispatches on the view id. The rl_left, img_right, img_shaixuan and img_search branches
        // first cancel the order-status polling, so polling stops whenever the user leaves the QR
        // panel through them.
        switch (v.getId()) {
            case R.id.rl_left://左上方按钮
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }
                // Collapses an expanded title bar by replaying the img_right toggle, then opens
                // the side menu after 200 ms. The cast expects the host activity to be
                // MainActivity.
                if (open) {
                    imgRight.performClick();
                }
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        ((MainActivity) getActivity()).showLeft();
                    }
                }, 200);
                break;
            case R.id.img_right:
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }

                // Toggles open. Collapsing also dismisses both popups and switches back from the
                // QR panel to the map, so no popup or QR view stays up while its button is hidden.
                if (!open) {
                    open = true;
                    imgShaixuan.setVisibility(View.VISIBLE);
                    imgSearch.setVisibility(View.VISIBLE);
                    imgSaomiao.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    imgRight.setBackgroundResource(R.mipmap.lingxing);
                    imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                    imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                    imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                } else {
                    open = false;
                    imgShaixuan.setVisibility(View.GONE);
                    imgSearch.setVisibility(View.GONE);
                    imgSaomiao.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    imgRight.setBackgroundResource(R.mipmap.list_04);
                    if (popupwindow != null && popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                    if (popupwindow1 != null && popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                    }
                    ll_map.setVisibility(View.VISIBLE);
                    linear_saomiao.setVisibility(View.GONE);
                }

                break;
            // Opens or closes the filter popup. A new PopupWindow is built on each opening, so the
            // saved choices and the seek-bar position are reloaded each time; the search popup is
            // dismissed first.
            case R.id.img_shaixuan:
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }
                qucik_open = false;
                ll_map.setVisibility(View.VISIBLE);
                linear_saomiao.setVisibility(View.GONE);
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_pressed);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                if (popupwindow1 != null && popupwindow1.isShowing()) {
                    popupwindow1.dismiss();
                }
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                    imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                } else {
                    initmPopupWindowView();
                    popupwindow.showAsDropDown(rl_title, 0, 0);
                }
                break;
            // Same pattern for the search popup: it dismisses the filter popup, then toggles the
            // search popup, building a new one through initmPopupWindowView1 each time it opens.
            case R.id.img_search:
                if (mTimer != null) {
                    mTimer.cancel();
                    mTimer = null;
                }
                if (mTimerTask != null) {
                    mTimerTask.cancel();
                    mTimerTask = null;
                }

                qucik_open = false;
                ll_map.setVisibility(View.VISIBLE);
                linear_saomiao.setVisibility(View.GONE);
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_pressed);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                if (popupwindow1 != null && popupwindow1.isShowing()) {
                    popupwindow1.dismiss();
                    imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                } else {
                    initmPopupWindowView1();
                    popupwindow1.showAsDropDown(rl_title, 0, 0);
                }
                break;
            // Toggles the QR panel in place of the map and sets screen brightness to 255. Showing
            // it fills the QR image, plate number and user name from the values under
            // "qrcode_url", "plate_number" and "user_name", then starts polling the order status.
            // Hiding it cancels the polling.
            case R.id.img_saomiao:
                ScreenUtils.setScreenBrightness(mActivity, 255);
                qucik_open = false;
                if (popupwindow != null && popupwindow.isShowing()) {
                    popupwindow.dismiss();
                }
                if (popupwindow1 != null && popupwindow1.isShowing()) {
                    popupwindow1.dismiss();
                }
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_pressed);

                if (linear_saomiao.getVisibility() == View.GONE) {
                    ll_map.setVisibility(View.GONE);
                    linear_saomiao.setVisibility(View.VISIBLE);

                    //启用二维码和文字
                    ImageView img = (ImageView) linear_saomiao.findViewById(R.id.img_erweima);
                    img.setTag(Ex.Perference(mActivity).getString("qrcode_url"));
                    Ex.Log().d("图片地址是--------------" + Ex.Perference(mActivity).getString("qrcode_url"));
                    // The tag was just set from the same stored value, so this check passes
                    // whenever that value is non-empty, and only then is the image requested.
                    if (img.getTag() != null && img.getTag().equals(Ex.Perference(mActivity).getString("qrcode_url"))
                            && !StringUtils.isEmpty(Ex.Perference(mActivity).getString("qrcode_url"))) {
                        ImageLoaderUtil.displayImageByUrl(img, Ex.Perference(mActivity).getString("qrcode_url"));
                    }
                    TextView tv_car = (TextView) linear_saomiao.findViewById(R.id.tv_carnumber);
                    TextView tv_bianhao = (TextView) linear_saomiao.findViewById(R.id.tv_membernumber);

                    tv_car.setText("" + Ex.Perference(mActivity).getString("plate_number"));
                    tv_bianhao.setText("" + Ex.Perference(mActivity).getString("user_name"));

                    //延迟一秒后每4秒请求一次订单状态
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            //要执行的代码-请求网络
                            startTask("https://www.parking.example:9530", WHAT_JISHI, false, NetTask.TYPE_FORM, false);
                        }
                    };
                    mTimer = new Timer();
                    // First poll after 1000 ms, then every 4000 ms, until a successful WHAT_JISHI
                    // reply or closing the panel cancels it. Each poll calls startTask from the
                    // Timer thread.
                    mTimer.scheduleAtFixedRate(mTimerTask, 1000, 1000 * 4);
                } else if (linear_saomiao.getVisibility() == View.VISIBLE) {
                    if (mTimer != null) {
                        mTimer.cancel();
                        mTimer = null;
                    }
                    if (mTimerTask != null) {
                        mTimerTask.cancel();
                        mTimerTask = null;
                    }

                    ll_map.setVisibility(View.VISIBLE);
                    linear_saomiao.setVisibility(View.GONE);
                    imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                }
                break;
            // Recentres on the user. It resets k to 0, so markers drawn afterwards use the
            // nearby-mode icons, clears all overlays, and asks for one fix. With isRequest set,
            // that fix starts a new nearby POI search and then the server list load.
            case R.id.btn_myloc://定位按钮
                setAnimationBig(v);
                isRequest = true;
                mBaiduMap.clear();
                k = 0;
                if (mLocClient != null && mLocClient.isStarted()) {
                    // Request a single location fix.
                    mLocClient.requestLocation();
                }
                break;
            // Opens the list screen with list_mapinfo, which holds only the POI-derived entries,
            // not the merged mList; the list is passed as a Serializable extra.
            case R.id.btn1://列表进入跳转
                Intent intent = new Intent(mActivity, CarStopListActivity.class);
                intent.putExtra("list_mapinfo", (Serializable) list_mapinfo);
                startActivity(intent);
                mActivity.overridePendingTransition(R.anim.push_bottom_in, R.anim.push_bottom_out);
                break;
            case R.id.game_btn://游戏按钮

                // 匹配车位游戏跳转
                startActivity(new Intent(getActivity(), MatchParkingSpaces.class));
                break;
            // Opens the detail screen for carstopInfo, which a list load or a marker tap must have
            // set first. A lot without a parking id per Utils.isNotEmpty is sent with parking_id
            // -2 plus every displayed field; a server lot is sent by id and name only.
            case R.id.bottom_carstop://底部确定弹出栏
                Intent intent1 = new Intent(getActivity(), CarStopDetailsActivity.class);
                Log.v("TAG", "跳转之前的parkingid:" + carstopInfo.getParking_id());

                if (!Utils.isNotEmpty(carstopInfo.getParking_id())) {
                    intent1.putExtra("parking_id", -2);
                    intent1.putExtra("name", carstopInfo.getParking_name());
                    intent1.putExtra("addr", carstopInfo.getParking_address());
                    intent1.putExtra("state", carstopInfo.getStatus_());
                    intent1.putExtra("dis", carstopInfo.getDistance());
                    intent1.putExtra("jingdu", carstopInfo.getLongitude());
                    intent1.putExtra("weidu", carstopInfo.getLatitude());
                } else {
                    intent1.putExtra("parking_id", carstopInfo.getParking_id());
                    intent1.putExtra("parking_name", carstopInfo.getParking_name());
                }
                startActivity(intent1);
                break;

            // Tapping either hand image starts the same sequence as a shake, with the same 2000 ms
            // pause of the shake listener.
            case R.id.img_up:
                startAnim1();        //开始 摇一摇手掌动画
                mShakeListener.stop();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mShakeListener.start();
                    }
                }, 2000);
                break;
            case R.id.img_down:
                startAnim1();        //开始 摇一摇手掌动画
                mShakeListener.stop();
                new Handler().postDelayed(new Runnable() {
                    public void run() {
                        mShakeListener.start();
                    }
                }, 2000);
                break;
            // Expands or collapses the quick-find section of the filter popup and flips the arrow.
            // The filter, search and QR buttons reset qucik_open to false.
            case R.id.tv_quick_find://快速查找界面的点击事件
                if (!qucik_open) {
                    qucik_open = true;
                    ll_qucik.setVisibility(View.VISIBLE);
                    img_arrow.setBackgroundResource(R.mipmap.arrow_up);
                } else {
                    qucik_open = false;
                    ll_qucik.setVisibility(View.GONE);
                    img_arrow.setBackgroundResource(R.mipmap.arrow_down);
                }
                break;
            default:
                break;
        }

    }

    //筛选列表中的快速查找定位按钮
    public void quickfind() {
        // Dismisses the filter popup and sends the filtered list request. Its parameters come from
        // map_clicks and numbers in onStart and onStartWithJson, and the reply is drawn by the
        // shared list branch of onSuccess.
        if (popupwindow != null && popupwindow.isShowing()) {
            popupwindow.dismiss();
        }
        startTask("https://www.parking.example:9530", WHAT_GETLIST_SHAIXUAN, true, NetTask.TYPE_FORM, false);
    }

    /**
     * 筛选框初始化
     */
    public void initmPopupWindowView() {
        // Builds the filter popup and puts its fifteen toggle images into image_all in index
        // order, so image_all[i] matches map_clicks key i. On first use it writes default choices
        // and sets "added". After that it restores the saved JSON and shows each toggle as
        // screening_03 when on or screening_05 when off. Each image then gets a checkBoxClick
        // carrying its current state, and the seek bar is restored.
        View customView = mActivity.getLayoutInflater().inflate(R.layout.popview_item, null, false);

        popupwindow = new PopupWindow(customView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        Ex.Log().d("way", customView.getMeasuredHeight() + "--------2222222------" + customView.getHeight());
        popupwindow.setAnimationStyle(R.style.AnimationFade);
        img_01 = (ImageView) customView.findViewById(R.id.img_01);
        img_02 = (ImageView) customView.findViewById(R.id.img_02);
        img_03 = (ImageView) customView.findViewById(R.id.img_03);
        img_04 = (ImageView) customView.findViewById(R.id.img_04);
        img_05 = (ImageView) customView.findViewById(R.id.img_05);
        img_06 = (ImageView) customView.findViewById(R.id.img_06);
        img_07 = (ImageView) customView.findViewById(R.id.img_07);
        img_08 = (ImageView) customView.findViewById(R.id.img_08);
        img_09 = (ImageView) customView.findViewById(R.id.img_09);
        img_10 = (ImageView) customView.findViewById(R.id.img_10);
        img_11 = (ImageView) customView.findViewById(R.id.img_11);
        img_12 = (ImageView) customView.findViewById(R.id.img_12);
        img_13 = (ImageView) customView.findViewById(R.id.img_13);
        img_14 = (ImageView) customView.findViewById(R.id.img_14);
        img_15 = (ImageView) customView.findViewById(R.id.img_15);
        tv_quick_find = (TextView) customView.findViewById(R.id.tv_quick_find);
        ll_qucik = (LinearLayout) customView.findViewById(R.id.ll_qucik);
        img_arrow = (ImageView) customView.findViewById(R.id.img_arrow);
        quickfind = (ImageView) customView.findViewById(R.id.quickfind);

        image_all = new ImageView[]{img_01, img_02, img_03, img_04, img_05, img_06, img_07, img_08, img_09, img_10, img_11, img_12, img_13, img_14, img_15};
        //map初始化
        if (!Ex.Perference(mActivity).getBoolean("added")) {
            // Defaults: every toggle on except index 1. With the mapping in onStartWithJson, that
            // sends Charge_Role_Des as "0" and every other flag as "1". The JSON is rewritten on
            // every pass, so the last write holds all 15 keys.
            for (int i = 0; i < 15; i++) {
                if (i == 1) {
                    map_clicks.put(i, false);
                    Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                } else {
                    map_clicks.put(i, true);
                    Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                }
            }
            Ex.Perference(mActivity).putBoolean("added", true);
        } else {
            //存在map数据
            map_clicks = JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice"));
            for (int i = 0; i < 15; i++) {
                image_all[i].setBackgroundResource(map_clicks.get(i) ? R.mipmap.screening_03 : R.mipmap.screening_05);
            }
        }

        for (int i = 0; i < 15; i++) {
            image_all[i].setOnClickListener(new checkBoxClick(i, map_clicks.get(i)));
        }
        tv_quick_find.setOnClickListener(this);
        ll_qucik.setOnClickListener(this);

        displaysMetrics = getResources().getDisplayMetrics();
        width = displaysMetrics.widthPixels;
        fDensity = (width - DensityUtil.dip2px(mActivity, 100)) / 100;
        //设置滑动

        seekBar = (SeekBar) customView.findViewById(R.id.seekBar1);
        num_tv = (TextView) customView.findViewById(R.id.num_tv);

        initSeekBarProgress();
        quickfind.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                quickfind();
            }
        });
    }

    /**
     * Restores the radius slider. The listener is registered before setProgress, so setProgress
     * runs onProgressChanged when the value changes; that recomputes numbers and saves both keys.
     * On first use it saves progress "11" with 0.1 + 0.9 × 0.11 = 0.199 km before rounding. The
     * else branch then sets the numbers field and the label back to "0.1".
     */
    private void initSeekBarProgress() {
        numbers = Ex.Perference(mActivity).getString("numbers");
        String progress = Ex.Perference(mActivity).getString("progress");
        seekBar.setOnSeekBarChangeListener(mSeekChange);
        LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        if (Utils.isNotEmpty(numbers) && Utils.isNotEmpty(progress)) {
            seekBar.setProgress(Integer.parseInt(progress));
            // The label is shifted right by progress × fDensity pixels, so it moves along with the
            // progress.
            paramsStrength.leftMargin = (int) (Integer.parseInt(progress) * fDensity);
            num_tv.setText(numbers + "公里");
        } else {
            seekBar.setProgress(11);
            numbers = "0.1";
            paramsStrength.leftMargin = (int) (11 * fDensity);
            num_tv.setText(numbers + "公里");
        }
        num_tv.setLayoutParams(paramsStrength);
    }

    /**
     * 搜索框
     */
    public void initmPopupWindowView1() {
        // 获取搜索弹出框布局的视图
        View customView = mActivity.getLayoutInflater().inflate(R.layout.popview_item1,

                null, false);
        // 创建PopupWindow实例,宽度占满,高度自适应
        popupwindow1 = new PopupWindow(customView,
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);
        // Builds the search popup. Typing runs a city POI suggestion search with m = 1, whose
        // names refill the list; clearing the text shows history again. Picking an item or
        // pressing the search icon starts a chain. First, a reverse geocode of the stored position
        // gives the city. Then onGetReverseGeoCodeResult geocodes the text in that city, and
        // onGetGeoCodeResult runs a POI search. Last, onGetPoiResult with k == 1 sends the server
        // list request.
        Ex.Log().d("way", customView.getMeasuredHeight() + "--------2222222------" + customView.getHeight());

        popupwindow1.setAnimationStyle(R.style.AnimationFade);
        //点击空白处弹出窗消失
        popupwindow1.setFocusable(true);
        // Any touch on the popup content dismisses it and drops the reference. Returning false
        // lets the touch continue to the child views.
        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (popupwindow1 != null && popupwindow1.isShowing()) {
                    popupwindow1.dismiss();
                    popupwindow1 = null;
                }
                return false;
            }
        });

        ImageView img_find = (ImageView) customView.findViewById(R.id.img_find);
        et_input = (EditText) customView.findViewById(R.id.et_sousuo);
        ListView listvew = (ListView) customView.findViewById(R.id.listview);
        // Shows saved history first. search_data is replaced only when at least one history entry
        // exists; otherwise it keeps what the last search left in it.
        List<SearchHistory> list = service.getSearchHistory();
        if (list.size() > 0 && list != null) {
            search_data.clear();
            for (int i = 0; i < list.size(); i++) {
                search_data.add(list.get(i).getContent());
            }
        }
        adapter = new SearchAdapter(getActivity(), search_data);
        listvew.setAdapter(adapter);

        //搜索内容变化的监听
        et_input.addTextChangedListener(new TextWatcher() {

            @Override
            public void beforeTextChanged(CharSequence s, int start, int count,
                                          int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {

            }

            @Override
            public void afterTextChanged(Editable editable) {
                Log.v("TAG", "监听内容变化:" + editable.toString());
                // Non-empty text sets m to 1, so onGetPoiResult only fills suggestions: up to 15
                // names from the fixed city "上海".
                if (Utils.isNotEmpty(editable.toString())) {
                    m = 1;
                    mPoiSearch.searchInCity((new PoiCitySearchOption())
                            .pageCapacity(15)
                            .city("上海")
                            .keyword(editable.toString())
                            .pageNum(0));
                } else {
                    List<SearchHistory> list = service.getSearchHistory();
                    if (list.size() > 0 && list != null) {
                        search_data.clear();
                        for (int i = 0; i < list.size(); i++) {
                            search_data.add(list.get(i).getContent());
                        }
                        adapter.notifyDataSetChanged();
                    }
                }
            }
        });

        //列表点击的监听，自动开始搜索
        listvew.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {
                // Marks search mode with k = 1. The setText below runs afterTextChanged at once,
                // which sets m to 1 and starts a suggestion search. onGetGeoCodeResult sets m back
                // to 0 before the search that feeds the map.
                k = 1;
                m = 0;
                et_input.setText(search_data.get(position));
                List<SearchHistory> list = service.getSearchHistory();

                ArrayList<String> nlist = new ArrayList<String>();
                for (int j = 0; j < list.size(); j++) {
                    nlist.add(list.get(j).getContent());
                }

                // Adds the chosen text to history only when it is not already stored, so repeated
                // picks add no duplicates.
                if (list.size() > 0 && list != null) {
                    if (!nlist.contains(search_data.get(position))) {
                        service.addLocalSearchHistoryData(search_data.get(position));
                    }

                } else {
                    service.addLocalSearchHistoryData(search_data.get(position));
                }
                if (StringUtils.isEmpty(et_input.getText().toString())) {//EditText的值为空
                    Ex.Toast(mActivity).show("请输入搜索的内容");
                } else {//输入框有值
                    if (popupwindow1 != null && popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                    }
                    SVProgressHUD.showWithStatus(mActivity, "加载中...");

                    // The reverse geocode starts from the position MyLocationListenner stored
                    // under "weidu" and "jingdu", so at least one fix must have arrived.
                    // Double.valueOf throws if the stored text is not a number.
                    LatLng ptCenter = new LatLng((Double.valueOf(Ex.Perference(mActivity).getString("weidu"))), (Double.valueOf(Ex.Perference(mActivity).getString("jingdu"))));
                    mSearch.reverseGeoCode((new ReverseGeoCodeOption())
                            .location(ptCenter));
                }
            }
        });

        //显示键盘
        Timer timer = new Timer();
        // Shows the keyboard once, 300 ms later, from the Timer's thread; the Timer cancels itself
        // after that single run.
        timer.schedule(new TimerTask() {
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) et_input.getContext().
                        getSystemService(Context.INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(et_input, 0);
                timer.cancel();
            }
        }, 300);

        // Same chain as picking a history item, but the typed text is not added to history and no
        // suggestion search is started.
        img_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (StringUtils.isEmpty(et_input.getText().toString())) {//EditText的值为空
                    Ex.Toast(mActivity).show("请输入搜索的内容");
                } else {//输入框有值
                    k = 1;
                    if (popupwindow1 != null && popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                    }
                    SVProgressHUD.showWithStatus(mActivity, "加载中...");

                    LatLng ptCenter = new LatLng((Double.valueOf(Ex.Perference(mActivity).getString("weidu"))), (Double.valueOf(Ex.Perference(mActivity).getString("jingdu"))));
                    mSearch.reverseGeoCode((new ReverseGeoCodeOption())
                            .location(ptCenter));
                }
            }
        });
    }

    /**
     * Third step of a text search. With the geocoded point it recentres the map and stores the
     * point in sou_weidu and sou_jingdu for WHAT_GETLIST_SOUSUO. It then runs a city POI search
     * for the typed text in "上海", 10 per page. On failure it dismisses the progress HUD and shows
     * a toast, which ends the chain.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult result) {
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            SVProgressHUD.dismiss(mActivity);
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        mBaiduMap.clear();
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(result.getLocation()));
        String strInfo = String.format("纬度：%f 经度：%f",
                result.getLocation().latitude, result.getLocation().longitude);

        sou_weidu = result.getLocation().latitude;
        sou_jingdu = result.getLocation().longitude;

        LatLng ptCenter = new LatLng(sou_weidu, sou_jingdu);

        // m must be 0 here, so the POI results become map entries and lead to the server list
        // request instead of only refilling suggestions.
        m = 0;
        mPoiSearch.searchInCity((new PoiCitySearchOption())
                .pageCapacity(10)
                .city("上海")
                .keyword(et_input.getText().toString())
                .pageNum(0));
    }

    /**
     * Second step of a text search. It takes the city of the user's stored position from the
     * reverse geocode and geocodes the typed text within that city. A failure ends the chain with
     * a toast.
     */
    @Override
    public void onGetReverseGeoCodeResult(
            ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null
                || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            SVProgressHUD.dismiss(mActivity);
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        my_location_city = reverseGeoCodeResult.getAddressDetail().city;
        mSearch.geocode(new GeoCodeOption()
                .city(my_location_city)
                .address(et_input.getText().toString()));
    }

    /**
     * 定位SDK监听函数 定位结果回调
     */
    public class MyLocationListenner implements BDLocationListener {
        /**
         * Receives each fix from mLocClient. Every fix updates the location dot, with direction
         * fixed at 100, and the stored position. The first fix, or one requested through
         * isRequest, also recentres the map and runs a nearby POI search for "停车场" within 1500 m,
         * 20 per page. It sets m = 0, so those results lead on to the server list load.
         */
        @Override
        public void onReceiveLocation(BDLocation location) {
            // map view 销毁后不在处理新接收的位置
            if (location == null || mMapView == null)
                return;
            MyLocationData locData = new MyLocationData.Builder()
                    .accuracy(location.getRadius())
                    .direction(100).latitude(location.getLatitude())
                    .longitude(location.getLongitude()).build();
            mBaiduMap.setMyLocationData(locData);
            if (isFirstLoc || isRequest) {
                //移动到定位点并搜索附近停车场
                LatLng ll = new LatLng(location.getLatitude(),
                        location.getLongitude());
                MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
                mBaiduMap.animateMapStatus(u);
                // Cleared before searching, so the periodic fix about 3 s later does not start
                // another search.
                isRequest = false;
                LatLng ptCenter = new LatLng(location.getLatitude(), location.getLongitude());
                SVProgressHUD.showWithStatus(mActivity, "加载中...");
                m = 0;
                mPoiSearch.searchNearby(new PoiNearbySearchOption()
                        .pageCapacity(20)
                        .keyword("停车场")
                        .location(ptCenter)
                        .pageNum(0)
                        .radius(1500));
            }
            // Cleared after every fix, so later periodic fixes search again only when isRequest is
            // set.
            isFirstLoc = false;
            //保存当前位置经纬度
            getLatitude_from = location.getLatitude();
            getLongitude_from = location.getLongitude();

            // Stored as decimal strings. changeBottom, onGetPoiResult and the search popup parse
            // them back with Double.parseDouble or Double.valueOf, and onStart sends them
            // unchanged.
            Ex.Perference(mActivity).putString("jingdu", getLongitude_from + "");
            Ex.Perference(mActivity).putString("weidu", getLatitude_from + "");

        }

        public void onReceivePoi(BDLocation poiLocation) {
        }
    }

    /*生命周期重写*/
    @Override
    public void onPause() {
        // Forwards pause and resume to the MapView, so its rendering follows the fragment's
        // lifecycle.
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
        // Tears down in order. It stops EventBus delivery, destroys the three searches, stops
        // location updates and the location layer, and destroys the MapView. It nulls mMapView, so
        // a late fix is ignored. Then it recycles the four plain status icons and cancels both
        // timers and the shake listener.
        EventBus.getDefault().unregister(this);

        route_mSearch.destroy();
        mPoiSearch.destroy();
        mSearch.destroy();
        //退出时销毁定位
        mLocClient.stop();
        // 关闭定位图层
        mBaiduMap.setMyLocationEnabled(false);
        mMapView.onDestroy();
        mMapView = null;
        super.onDestroy();
        //回收 bitmap 资源
        bdA.recycle();
        bdB.recycle();
        bdC.recycle();
        bdD.recycle();

        if (mTimer != null) {
            mTimer.cancel();
            mTimer = null;
        }
        if (mTimerTask != null) {
            mTimerTask.cancel();
            mTimerTask = null;
        }
        if (mTimer1 != null) {
            mTimer1.cancel();
            mTimer1 = null;
        }
        if (mTimerTask1 != null) {
            mTimerTask1.cancel();
            mTimerTask1 = null;
        }
        if (mShakeListener != null) {
            mShakeListener.stop();
        }

    }

    //动画
    private void setAnimationBig(View view) {
        // Plays a 500 ms Rotate3dAnimation pivoted at the view's centre. It is not kept after it
        // ends, so the button returns to its normal look.
        if (view != null) {
            // 计算动画开始/结束中心位置
            float centerX = view.getWidth() / 2.0f;
            float centerY = view.getHeight() / 2.0f;
            Rotate3dAnimation animation = new Rotate3dAnimation(
                    0, 0, centerX, centerY, -100, true);
            animation.setDuration(500);
            animation.setFillAfter(false);
            view.startAnimation(animation);
        }
    }

    /**
     * 初始化overlay
     */

    public void initOverlay() {
        // Adds markers for the first ten entries of mList, with zIndex equal to the list index; a
        // 14-entry list gives ten, a 3-entry list three. It then installs the click handler. With
        // k == 0 each status gets its plain icon. With k == 1, "空闲" and "满员" lots get a price
        // bubble from v, tagged with extraInfo "my" = 1 or 2. Entries whose status is none of the
        // five strings checked get no marker.
        Ex.Log().d("===========mList===== 地图数据=大小====" + mList.size());
        int num = 0;
        if (mList.size() > 10) {
            num = 10;
        } else {
            num = mList.size();
        }
        for (int i = 0; i < num; i++) {
            LatLng llA = new LatLng(mList.get(i).getLatitude(),
                    mList.get(i).getLongitude());
            // "普通" and "未知" share the bdA icon in both modes, and "紧张" below always uses bdC.
            if (mList.get(i).getStatus_().equals("普通") || mList.get(i).getStatus_().equals("未知")) {//普通状态
                Ex.Log().d("===========mList===== 地图普通数据====" + i);
                Log.v("TAG", "每小时价格:" + mList.get(i).getEvery_hour());

                if (k == 0) {
                    OverlayOptions ooA = new MarkerOptions().position(llA)
                            .icon(bdA).zIndex(i);

                    markers[i] = (Marker) mBaiduMap.addOverlay(ooA);


                } else if (k == 1) {
                    OverlayOptions ooA = new MarkerOptions().position(llA)
                            .icon(bdA).zIndex(i);
                    markers[i] = (Marker) mBaiduMap.addOverlay(ooA);

                }


            } else if (mList.get(i).getStatus_().equals("空闲")) {
                Ex.Log().d("===========mList===== 地图空闲数据====" + i);


                if (k == 0) {
                    OverlayOptions ooB = new MarkerOptions().position(llA)
                            .icon(bdB)
                            .zIndex(i);
                    markers[i] = (Marker) mBaiduMap.addOverlay(ooB);

                } else if (k == 1) {
                    Ex.Log().d("bbbbbbbbbbbbbbbbbbbbbbbb=======" + i);

                    ((TextView) v.findViewById(R.id.every_hour)).setText("￥" + mList.get(i).getEvery_hour() + "/h");
                    // The text is set before fromView, since the descriptor is rendered from the
                    // view's current content. A lot with every_hour 8 gets a bubble reading
                    // "￥8/h".
                    bdB1 = BitmapDescriptorFactory.fromView(v);
                    buddle = new Bundle();
                    buddle.putInt("my", 1);

                    // 添加一个bundle
                    OverlayOptions ooB = new MarkerOptions().position(llA)
                            .icon(bdB1)
                            .zIndex(i).extraInfo(buddle);
                    markers[i] = (Marker) mBaiduMap.addOverlay(ooB);
                }
            } else if (mList.get(i).getStatus_().equals("满员")) {
                Ex.Log().d("===========mList===== 地图满员数据====" + i);

                if (k == 0) {
                    OverlayOptions ooD = new MarkerOptions().position(llA)
                            .icon(bdD).zIndex(i);
                    markers[i] = (Marker) mBaiduMap.addOverlay(ooD);

                } else if (k == 1) {
                    ((TextView) v.findViewById(R.id.every_hour)).setText("￥" + mList.get(i).getEvery_hour() + "/h");
                    bdD1 = BitmapDescriptorFactory.fromView(v);
                    buddle2 = new Bundle();
                    buddle2.putInt("my", 2);

                    // 添加一个bundle
                    OverlayOptions ooD = new MarkerOptions().position(llA)
                            .icon(bdD1)
                            .zIndex(i).extraInfo(buddle2);
                    markers[i] = (Marker) mBaiduMap.addOverlay(ooD);

                }


            } else if (mList.get(i).getStatus_().equals("紧张")) {
                OverlayOptions ooC = new MarkerOptions().position(llA).icon(bdC).zIndex(i);
                markers[i] = (Marker) mBaiduMap.addOverlay(ooC);
            }
        }
        // The handler is replaced on each initOverlay call. With k == 0 the tapped marker's kind
        // is recognised by icon equality; with k == 1 bubbles are recognised by extraInfo "my".
        // Each branch first returns highlighted markers among the first ten to their normal form,
        // then highlights the tapped one. It reads carstopInfo from mList by zIndex and refreshes
        // the bottom panel. Returning true consumes the tap.
        mBaiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
            @Override
            public boolean onMarkerClick(Marker marker) {
                if (k == 0) {
                    if (marker.getIcon().equals(bdA) || marker.getIcon().equals(bdC)) {
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getIcon().equals(bdB_)) {
                                    markers[i].setIcon(bdB);
                                } else if (markers[i].getIcon().equals(bdD_)) {
                                    markers[i].setIcon(bdD);
                                }
                            }
                        }
                        Ex.Log().d("=====点击22222222222222222");
                        // A "紧张" marker keeps bdC, which has no highlighted form; a bdA marker
                        // switches to bdA_.
                        marker.setIcon(marker.getIcon().equals(bdC) ? bdC : bdA_);
                        carstopInfo = mList.get(marker.getZIndex());
                        changeBottom();

                        mBaiduMap.hideInfoWindow();

                    } else if (marker.getIcon().equals(bdB)) {
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getIcon().equals(
                                        bdB_)) {
                                    markers[i].setIcon(bdB);
                                } else if (markers[i].getIcon().equals(
                                        bdD_)) {
                                    markers[i].setIcon(bdD);
                                }
                            }
                        }
                        marker.setIcon(bdB_);
                        carstopInfo = mList.get(marker.getZIndex());
                        changeBottom();
                        mBaiduMap.hideInfoWindow();
                    } else if (marker.getIcon().equals(bdD)) {
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getIcon().equals(
                                        bdB_)) {
                                    markers[i].setIcon(bdB);
                                } else if (markers[i].getIcon().equals(
                                        bdD_)) {
                                    markers[i].setIcon(bdD);
                                }
                            }
                        }
                        marker.setIcon(bdD_);
                        carstopInfo = mList.get(marker.getZIndex());
                        changeBottom();
                        mBaiduMap.hideInfoWindow();
                    }
                } else if (k == 1) {
                    if (marker.getIcon().equals(bdA) || marker.getIcon().equals(bdC)) {
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        // In search mode, price bubbles are re-rendered from v with each lot's own
                        // price, which undoes the larger card shown for an earlier tap. The
                        // walking route is removed from the map.
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getExtraInfo() != null && markers[i].getExtraInfo().getInt("my") == 1) {
                                    Ex.Log().d("我进来了...............");
                                    ((TextView) v.findViewById(R.id.every_hour)).setText("￥" + mList.get(i).getEvery_hour() + "/h");
                                    bdB1 = BitmapDescriptorFactory.fromView(v);
                                    markers[i].setIcon(bdB1);
                                    if (overlay != null) {
                                        overlay.removeFromMap();
                                    }

                                } else if (markers[i].getExtraInfo() != null && markers[i].getExtraInfo().getInt("my") == 2) {
                                    ((TextView) v.findViewById(R.id.every_hour)).setText("￥" + mList.get(i).getEvery_hour() + "/h");
                                    bdD1 = BitmapDescriptorFactory.fromView(v);
                                    markers[i].setIcon(bdD1);
                                    if (overlay != null) {
                                        overlay.removeFromMap();
                                    }
                                }
                            }
                        }
                        Ex.Log().d("=====点击22222222222222222");
                        marker.setIcon(marker.getIcon().equals(bdC) ? bdC : bdA_);
                        carstopInfo = mList.get(marker.getZIndex());
                        changeBottom();
                        mBaiduMap.hideInfoWindow();
                    } else if (marker.getExtraInfo() != null && marker.getExtraInfo().getInt("my") == 1) {

                        Ex.Log().d("CNM 地上进来了 -----------------------------");


                        // Tapping a "空闲" bubble plans a walking route to it and turns it into the
                        // larger v1 card. The minutes shown now come from the previous route's
                        // time. onGetWalkingRouteResult re-renders the card when this route's
                        // duration arrives, which is why daohang records the marker.
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        // Earlier cards are found by matching bdB2 or bdD2 and are set to bdB1 or
                        // bdD1, the most recently rendered bubble descriptors.
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getIcon().equals(
                                        bdB2)) {
                                    markers[i].setIcon(bdB1);
                                } else if (markers[i].getIcon().equals(
                                        bdD2)) {
                                    markers[i].setIcon(bdD1);
                                }
                            }
                        }

                        carstopInfo = mList.get(marker.getZIndex());
                        daohang(marker);
                        ((TextView) v1.findViewById(R.id.parking_name)).setText(carstopInfo.getParking_name());
                        ((TextView) v1.findViewById(R.id.every_hour)).setText("￥" + carstopInfo.getEvery_hour() + "/h");
                        ((TextView) v1.findViewById(R.id.tv_minute)).setText(time / 60 + "分钟");

                        bdB2 = BitmapDescriptorFactory.fromView(v1);

                        marker.setIcon(bdB2);
                        changeBottom();
                        mBaiduMap.hideInfoWindow();
                    } else if (marker.getExtraInfo() != null && marker.getExtraInfo().getInt("my") == 2) {
                        // Tapping a "满员" bubble does the same reset. The card is rendered with
                        // name and price only, keeping the minutes text v1 already had, and the
                        // route search starts after the icon is set.
                        int num = 0;
                        if (mList.size() > 10) {
                            num = 10;
                        } else {
                            num = mList.size();
                        }
                        for (int i = 0; i < num; i++) {
                            if (markers[i] != null) {
                                if (markers[i].getIcon().equals(bdA_)) {
                                    markers[i].setIcon(bdA);
                                } else if (markers[i].getIcon().equals(bdB2)) {
                                    markers[i].setIcon(bdB1);
                                } else if (markers[i].getIcon().equals(bdD2)) {
                                    markers[i].setIcon(bdD1);
                                }
                            }
                        }
                        carstopInfo = mList.get(marker.getZIndex());
                        ((TextView) v1.findViewById(R.id.parking_name)).setText(carstopInfo.getParking_name());
                        ((TextView) v1.findViewById(R.id.every_hour)).setText("￥" + carstopInfo.getEvery_hour() + "/h");
                        bdD2 = BitmapDescriptorFactory.fromView(v1);
                        marker.setIcon(bdD2);
                        changeBottom();
                        daohang(marker);
                        mBaiduMap.hideInfoWindow();
                    }
                }

                return true;
            }
        });
    }


    /**
     * Records the marker for onGetWalkingRouteResult and requests a walking route from the last
     * fix (getLatitude_from, getLongitude_from) to the marker's position. The result arrives
     * asynchronously in onGetWalkingRouteResult.
     */
    private void daohang(Marker marker) {
        routeMarker = marker;
        LatLng LatLng1 = new LatLng(getLatitude_from, getLongitude_from);
        LatLng LatLng2 = new LatLng(marker.getPosition().latitude, marker.getPosition().longitude);
        PlanNode stNode = PlanNode.withLocation(LatLng1);
        PlanNode enNode = PlanNode.withLocation(LatLng2);
        route_mSearch.walkingSearch(new WalkingRoutePlanOption()
                .from(stNode).to(enNode));
    }

    /**
     * 点击获取停车场信息
     */
    private void changeBottom() {
        // Fills the bottom panel from carstopInfo: name, favourite text with a collect listener
        // for this lot, address, distance and status styling. The distance is measured from the
        // position stored under "weidu" and "jingdu" and shown in km. For example, 1234 m gives
        // 1.234 before NumberUtil.keepTwoDecimal. The list branch of onSuccess repeats these steps
        // inline for the first entry, so a change here must also be made there.
        if (carstopInfo != null) {
            // Each field sets a tag and then compares it with the value just set. The text is
            // therefore written whenever the value is non-null; a null value fails the tag check
            // and leaves the old text.
            tvCstopname.setTag(carstopInfo.getParking_name());
            if (tvCstopname.getTag() != null && tvCstopname.getTag().equals(carstopInfo.getParking_name())) {
                tvCstopname.setText(carstopInfo.getParking_name());
            }
            tvStateCollect.setTag(carstopInfo.isIs_favorite());
            if (tvStateCollect.getTag() != null && tvStateCollect.getTag().equals(carstopInfo.isIs_favorite())) {
                tvStateCollect.setText(carstopInfo.isIs_favorite() ? "已收藏" : "未收藏");
            }
            tvStateCollect.setOnClickListener(new MyCollectListener(carstopInfo));
            tvAddr.setTag(carstopInfo.getParking_address());
            if (tvAddr.getTag() != null && tvAddr.getTag().equals(carstopInfo.getParking_address())) {
                tvAddr.setText(carstopInfo.getParking_address());
            }
            LatLng latLng = new LatLng(carstopInfo.getLatitude(), carstopInfo.getLongitude());
            LatLng latLng1 = new LatLng(Double.parseDouble(Ex.Perference(mContext).getString("weidu")),
                    Double.parseDouble(Ex.Perference(mContext).getString("jingdu")));
            String dis = NumberUtil.keepTwoDecimal((DistanceUtil.getDistance(latLng, latLng1) / 1000));
            tvDis.setTag(dis);
            if (tvDis.getTag() != null && tvDis.getTag().equals(dis)) {
                tvDis.setText("距离" + dis + "公里");
            }
            Drawable drawable = null;
            // The status picks an icon drawn to the right of the state text, a panel picture and a
            // text colour. A status other than these five strings leaves the previous picture and
            // colour.
            if (carstopInfo.getStatus_().equals("普通") || carstopInfo.getStatus_().equals("未知")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_33);
                imgPicCarstop.setTag(R.mipmap.list_18);
                if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_18)) {
                    imgPicCarstop.setBackgroundResource(R.mipmap.list_18);
                }
                tvState.setTag(mContext.getResources().getColor(R.color.putong));
                if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.putong))) {
                    tvState.setTextColor(mContext.getResources().getColor(R.color.putong));
                }
            } else if (carstopInfo.getStatus_().equals("空闲")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_39);
                imgPicCarstop.setTag(R.mipmap.list_36);
                if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_36)) {
                    imgPicCarstop.setBackgroundResource(R.mipmap.list_36);
                }
                tvState.setTag(mContext.getResources().getColor(R.color.kongxian));
                if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.kongxian))) {
                    tvState.setTextColor(mContext.getResources().getColor(R.color.kongxian));
                }
            } else if (carstopInfo.getStatus_().equals("紧张")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_43_14);
                imgPicCarstop.setTag(R.mipmap.list_43_11);
                if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_43_11)) {
                    imgPicCarstop.setBackgroundResource(R.mipmap.list_43_11);
                }
                tvState.setTag(mContext.getResources().getColor(R.color.jinzhang));
                if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.jinzhang))) {
                    tvState.setTextColor(mContext.getResources().getColor(R.color.jinzhang));
                }
            } else if (carstopInfo.getStatus_().equals("满员")) {
                drawable = mContext.getResources().getDrawable(R.mipmap.list_28);
                imgPicCarstop.setTag(R.mipmap.list_26);
                if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_26)) {
                    imgPicCarstop.setBackgroundResource(R.mipmap.list_26);
                }
                tvState.setTag(mContext.getResources().getColor(R.color.manyuan));
                if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.manyuan))) {
                    tvState.setTextColor(mContext.getResources().getColor(R.color.manyuan));
                }
            }
            if (drawable != null) {
                drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                tvState.setCompoundDrawables(null, null, drawable, null);
            }
            // tvState's tag ends as the status string, replacing the colour tag set above.
            tvState.setTag(carstopInfo.getStatus_());
            if (tvState.getTag() != null && tvState.getTag().equals(carstopInfo.getStatus_())) {
                tvState.setText(carstopInfo.getStatus_());
            }
            tvPriceTime.setTag(carstopInfo.getEvery_hour());
            if (tvPriceTime.getTag() != null && tvPriceTime.getTag().equals(carstopInfo.getEvery_hour())) {
                tvPriceTime.setText("￥" + carstopInfo.getEvery_hour());
            }

        }
    }


    @Override
    public void onError(int what, int e, String message) {

    }

    /**
     * Builds the form parameters for a request code; unlisted codes return null. The nearby list
     * uses the stored position and the search list the geocoded one; both ask for 20 lots within
     * distance "2". The filter list uses numbers as its distance. Collect reads parkingId and
     * event_carstopInfo, which onEvent sets just before calling startTask.
     */
    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String, String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_GETLIST:
                map.put("method", "showparking");
                map.put("longitude", Ex.Perference(mActivity).getString("jingdu"));
                map.put("latitude", Ex.Perference(mActivity).getString("weidu"));
                map.put("num", "20");
                map.put("distance", "2");
                break;
            case WHAT_GETLIST_SOUSUO:
                map.put("method", "showparking");
                map.put("longitude", sou_jingdu + "");
                map.put("latitude", sou_weidu + "");
                map.put("num", "20");
                map.put("distance", "2");
                break;
            case WHAT_JISHI:
                map.put("method", "loopers.admin.checkuserorderstatus");
                map.put("token", token);
                break;
            case WHAT_CHECK_MATCH:
                map.put("method", "loopers.admin.checkallevents");
                map.put("token", token);
                break;
            case WHAT_CHECK_UPDATE:
                map.put("method", "loopers.app.getappversion");
                map.put("app_type", "2");
                break;
            case WHAT_COLLECT:
                // 收藏停车场
                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);

                // collect_type is "0" for a lot with a server id. It is "1" for a lot without one,
                // and in that case parking_id is put as null.
                if (Utils.isNotEmpty(parkingId)) {
                    map.put("collect_type", "0");
                } else {
                    map.put("collect_type", "1");
                }
                map.put("collect_status", "1");  //收藏
                map.put("parking_id", parkingId);
                map.put("parking_name", event_carstopInfo.getParking_name());
                map.put("address", event_carstopInfo.getParking_address());
                map.put("parking_longitude", String.valueOf(event_carstopInfo.getLongitude()));
                map.put("parking_latitude", String.valueOf(event_carstopInfo.getLatitude()));
                break;


            case WHAT_GETLIST_SHAIXUAN:
                map.put("method", "showparking");
                map.put("longitude", Ex.Perference(mActivity).getString("jingdu"));
                map.put("latitude", Ex.Perference(mActivity).getString("weidu"));
                map.put("num", "20");
                // Converting with Double.valueOf and back to text normalises the value, so "0.10"
                // becomes "0.1". numbers is set here because quickfind is called only from the
                // filter popup, and building that popup sets it.
                map.put("distance", Double.valueOf(numbers) + "");
                break;
            default:
                map = null;
                break;
        }
        return map;
    }

    /**
     * Builds JSON bodies with Gson for the listed request codes; other codes return null. The
     * collect and cancel variants read parkingId and event_carstopInfo set by onEvent, with "1" to
     * collect and "0" to cancel.
     */
    @Override
    public String onStartWithJson(int what) {
        String s = null;
        Gson gson = new Gson();
        switch (what) {
            case WHAT_JISHI:
                MgrNet.Base();
                s = gson.toJson(BaseNet.base_param(null));
                break;
            case WHAT_NOTICE_REFRESH:
                Ex.Log().d("-----这里是刷新请求通知的-----------------");
                MgrNet.Base();
                s = gson.toJson(BaseNet.base_param(null));
                break;
            case WHAT_BAIDU_COLLECT:
                s = gson.toJson(MgrNet.User().baiDu_shoucang(parkingId, event_carstopInfo.getParking_name(),
                        event_carstopInfo.getLatitude() + "", event_carstopInfo.getLongitude() + "", "1"));
                break;
            case WHAT_BAIDU_COLLECT_CANCEL:
                s = gson.toJson(MgrNet.User().baiDu_shoucang(parkingId, event_carstopInfo.getParking_name(),
                        event_carstopInfo.getLatitude() + "", event_carstopInfo.getLongitude() + "", "0"));
                break;
            case WHAT_CANCEL_COLLECT://已收藏，取消收藏
                s = gson.toJson(MgrNet.User().shoucang(parkingId, "0"));
                break;
            case WHAT_COLLECT://未收藏，则收藏
                s = gson.toJson(MgrNet.User().shoucang(parkingId, "1"));
                break;
            case WHAT_GETLIST_SHAIXUAN:
                // Each key below takes map_clicks entry i as "1" or "0", with the distance taken
                // from numbers. The unboxing needs keys 0 to 14 present. With the first-run
                // defaults, only Charge_Role_Des is "0".
                Map<String, String> map_shaixuan = new HashMap<String, String>();
                map_shaixuan.put("GPS_Longitude", Ex.Perference(mActivity).getString("jingdu"));
                map_shaixuan.put("GPS_Latitude", Ex.Perference(mActivity).getString("weidu"));
                //地锁费率减免类型
                map_shaixuan.put("Charge_Role", map_clicks.get(0) ? "1" : "0");
                //道闸费率类型
                map_shaixuan.put("Charge_Role_Des", map_clicks.get(1) ? "1" : "0");
                //距离从近到远
                map_shaixuan.put("Neartofar", map_clicks.get(2) ? "1" : "0");
                //请求距离范围
                map_shaixuan.put("Distance", numbers);
                //全部（对应4-8项）
                map_shaixuan.put("All", map_clicks.get(3) ? "1" : "0");
                //半自动
                map_shaixuan.put("Engine", map_clicks.get(4) ? "1" : "0");
                //全自动
                map_shaixuan.put("Sense", map_clicks.get(5) ? "1" : "0");
                //户外
                map_shaixuan.put("Outdoors", map_clicks.get(6) ? "1" : "0");
                // 地下
                map_shaixuan.put("Underground", map_clicks.get(7) ? "1" : "0");
                // 立体
                map_shaixuan.put("Hologram", map_clicks.get(8) ? "1" : "0");
                //状态空闲
                map_shaixuan.put("Status_Free", map_clicks.get(9) ? "1" : "0");
                //状态紧张
                map_shaixuan.put("Status_Nervous", map_clicks.get(10) ? "1" : "0");
                //状态满员
                map_shaixuan.put("Status_Full", map_clicks.get(11) ? "1" : "0");
                //已认证
                map_shaixuan.put("Authentication", map_clicks.get(12) ? "1" : "0");
                //普通停车场
                map_shaixuan.put("Normal", map_clicks.get(13) ? "1" : "0");
                //特惠状态
                map_shaixuan.put("SPC_Discount", map_clicks.get(14) ? "1" : "0");
                MgrNet.Base();

                s = gson.toJson(BaseNet.base_param(map_shaixuan));

                break;
            case WHAT_GETLIST:
                Map<String, String> map = new HashMap<String, String>();
                map.put("GPS_Longitude", Ex.Perference(mActivity).getString("jingdu"));
                map.put("GPS_Latitude", Ex.Perference(mActivity).getString("weidu"));
                MgrNet.Base();
                s = gson.toJson(BaseNet.base_param(map));
                break;
            default:
                break;
        }
        return s;
    }

    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }


    /**
     * Parses each text reply and acts only when error_code is 0. For other codes it shows
     * error_msg, except for the polling and event-check requests, which fail silently. A
     * JSONException from a malformed reply is printed and otherwise ignored.
     */
    @Override
    public void onSuccess(int what, String result, boolean hashCache) {
        Log.v("TAG", "哈哈:" + result);

        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("error_code") == 0) {
                switch (what) {
                    case WHAT_CANCEL_COLLECT:
                        if (jsonObject.optInt("error_code") == 0) {
                            Ex.Toast(mActivity).show("操作成功");
                            // After a collect change, the nearby list is reloaded, so the
                            // favourite state and the bottom panel are redrawn from the server.
                            startTask("https://www.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);
                        }
                        break;
                    case WHAT_CHECK_MATCH:
                        // The event button is shown only when the content array is non-empty per
                        // Utils.isNotEmpty.
                        if (Utils.isNotEmpty(jsonObject.optJSONObject("loopers.admin.checkallevents").optJSONArray("content"))) {
                            game_btn.setVisibility(View.VISIBLE);
                        } else {
                            game_btn.setVisibility(View.GONE);
                        }
                        break;
                    case WHAT_CHECK_UPDATE:
                        if (jsonObject.optInt("error_code") == 0) {
                            JSONObject jo = jsonObject.optJSONObject("loopers.app.getappversion").optJSONObject("content");
                            String version = jo.optString("version");
                            String now_version = Utils.getAppVersionName(getActivity());
                            Log.v("TAG", "当前版本号:" + now_version);

                            final String url = jo.optString("url");
                            // Any difference between the server's version string and this build's
                            // version name opens the update dialog, not only a newer version.
                            if (!version.equals(now_version)) {
                                UpdataDialog(getActivity(), url);
                            }
                        }
                        break;
                    case WHAT_COLLECT:
                        if (jsonObject.optInt("error_code") == 0) {
                            Ex.Toast(mActivity).show("操作成功");
                            startTask("https://www.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);
                        }
                        break;
                    case WHAT_JISHI:
                        // Polling stops first, so one successful reply opens at most one screen.
                        // Status 1 opens the countdown screen with the order code. Status 2 opens
                        // the payment screen for a result, handled in onActivityResult; any other
                        // status just ends the polling. If content is missing, getJSONObject
                        // throws into the catch after the timer is already cancelled.
                        if (jsonObject.optInt("error_code") == 0) {

                            if (mTimer != null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            if (mTimerTask != null) {
                                mTimerTask.cancel();
                                mTimerTask = null;
                            }

                            JSONObject jo = jsonObject.optJSONObject("loopers.admin.checkuserorderstatus").getJSONObject("content");
                            int status_ = jo.optInt("status_");
                            //传递数据
                            final Bundle bundle = new Bundle();
                            bundle.putString("name", jo.optString("parking_name"));
                            bundle.putString("address", jo.optString("parking_address"));
                            bundle.putString("order_code", jo.optString("order_code"));
                            bundle.putString("date", jo.optString("end_scan_time"));
                            bundle.putString("bianhao", String.valueOf(jo.optInt("user_id")));
                            bundle.putString("chepai", jo.optString("plate_number"));
                            bundle.putString("amount", String.valueOf(jo.optDouble("amount")));
                            bundle.putString("danjia", String.valueOf(jo.optInt("every_hour")));
                            bundle.putString("Total_Time", jo.optString("total_time"));
                            if (status_ == 1) {
                                Intent intent = new Intent(mActivity, DaojishiActivity.class);
                                Trade_ID = jo.optString("order_code");
                                intent.putExtra("orderid", Trade_ID);
                                intent.putExtras(bundle);
                                startActivity(intent);
                            } else if (status_ == 2) {
                                //“支付调用” 页面
                                Intent intent = new Intent(mActivity, OrderPayActivity.class);
                                intent.putExtras(bundle);
                                startActivityForResult(intent, 0);
                            }
                        }
                        break;
                    // All three list requests share this path. It parses the server list and stops
                    // if both that list and the POI list are empty. Otherwise it merges them with
                    // addDistinct, server lots first, and shows the first merged lot in the bottom
                    // panel. With either input non-empty, mList.get(0) below has an item.
                    case WHAT_GETLIST_SOUSUO:
                    case WHAT_GETLIST_SHAIXUAN:
                    case WHAT_GETLIST:
                        if (jsonObject.optInt("error_code") == 0) {
                            mList_my = Ex.T().getString2List(jsonObject.optJSONObject("showparking").optJSONArray("content").toString(), CarstopInfo.class);
                            if (mList_my.isEmpty() && list_mapinfo.isEmpty()) {
                                break;
                            }
                            Ex.Log().d("加载的数据========" + mList_my.size() + "======百度的数据=======" + list_mapinfo.size());

                            mList = addDistinct(mList_my, list_mapinfo);
                            Ex.Log().d("====合并后的list数据条目===========" + mList.size());

                            int num = 0;

                            if (mList.size() > 10) {
                                num = 10;
                            } else {
                                num = mList.size();
                            }

                            nList.clear();
                            nList.add(mList.get(0));
                            carstopInfo = nList.get(0);
                            Log.v("TAG", "填充底部的停车场id:" + carstopInfo.getParking_id());
                            // 开始填充 bottom_carstop
                            if (carstopInfo != null) {
                                tvCstopname.setTag(carstopInfo.getParking_name());
                                if (tvCstopname.getTag() != null && tvCstopname.getTag().equals(carstopInfo.getParking_name())) {
                                    tvCstopname.setText(carstopInfo.getParking_name());
                                }
                                tvStateCollect.setTag(carstopInfo.isIs_favorite());
                                if (tvStateCollect.getTag() != null && tvStateCollect.getTag().equals(carstopInfo.isIs_favorite())) {
                                    tvStateCollect.setText(carstopInfo.isIs_favorite() ? "已收藏" : "未收藏");
                                }
                                tvStateCollect.setOnClickListener(new MyCollectListener(carstopInfo));
                                tvAddr.setTag(carstopInfo.getParking_address());
                                if (tvAddr.getTag() != null && tvAddr.getTag().equals(carstopInfo.getParking_address())) {
                                    tvAddr.setText(carstopInfo.getParking_address());
                                }
                                LatLng latLng = new LatLng(carstopInfo.getLatitude(), carstopInfo.getLongitude());
                                LatLng latLng1 = new LatLng(Double.parseDouble(Ex.Perference(mContext).getString("weidu")),
                                        Double.parseDouble(Ex.Perference(mContext).getString("jingdu")));
                                String dis = NumberUtil.keepTwoDecimal((DistanceUtil.getDistance(latLng, latLng1) / 1000));
                                tvDis.setTag(dis);
                                if (tvDis.getTag() != null && tvDis.getTag().equals(dis)) {
                                    tvDis.setText("距离" + dis + "公里");
                                }
                                Drawable drawable = null;
                                if (carstopInfo.getStatus_().equals("普通") || carstopInfo.getStatus_().equals("未知")) {
                                    drawable = mContext.getResources().getDrawable(R.mipmap.list_33);
                                    imgPicCarstop.setTag(R.mipmap.list_18);
                                    if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_18)) {
                                        imgPicCarstop.setBackgroundResource(R.mipmap.list_18);
                                    }
                                    tvState.setTag(mContext.getResources().getColor(R.color.putong));
                                    if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.putong))) {
                                        tvState.setTextColor(mContext.getResources().getColor(R.color.putong));
                                    }
                                } else if (carstopInfo.getStatus_().equals("空闲")) {
                                    drawable = mContext.getResources().getDrawable(R.mipmap.list_39);
                                    imgPicCarstop.setTag(R.mipmap.list_36);
                                    if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_36)) {
                                        imgPicCarstop.setBackgroundResource(R.mipmap.list_36);
                                    }
                                    tvState.setTag(mContext.getResources().getColor(R.color.kongxian));
                                    if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.kongxian))) {
                                        tvState.setTextColor(mContext.getResources().getColor(R.color.kongxian));
                                    }
                                } else if (carstopInfo.getStatus_().equals("紧张")) {
                                    drawable = mContext.getResources().getDrawable(R.mipmap.list_43_14);
                                    imgPicCarstop.setTag(R.mipmap.list_43_11);
                                    if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_43_11)) {
                                        imgPicCarstop.setBackgroundResource(R.mipmap.list_43_11);
                                    }
                                    tvState.setTag(mContext.getResources().getColor(R.color.jinzhang));
                                    if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.jinzhang))) {
                                        tvState.setTextColor(mContext.getResources().getColor(R.color.jinzhang));
                                    }
                                } else if (carstopInfo.getStatus_().equals("满员")) {
                                    drawable = mContext.getResources().getDrawable(R.mipmap.list_28);
                                    imgPicCarstop.setTag(R.mipmap.list_26);
                                    if (imgPicCarstop.getTag() != null && imgPicCarstop.getTag().equals(R.mipmap.list_26)) {
                                        imgPicCarstop.setBackgroundResource(R.mipmap.list_26);
                                    }
                                    tvState.setTag(mContext.getResources().getColor(R.color.manyuan));
                                    if (tvState.getTag() != null && tvState.getTag().equals(mContext.getResources().getColor(R.color.manyuan))) {
                                        tvState.setTextColor(mContext.getResources().getColor(R.color.manyuan));
                                    }
                                }
                                if (drawable != null) {
                                    drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
                                    tvState.setCompoundDrawables(null, null, drawable, null);
                                }
                                tvState.setTag(carstopInfo.getStatus_());
                                if (tvState.getTag() != null && tvState.getTag().equals(carstopInfo.getStatus_())) {
                                    tvState.setText(carstopInfo.getStatus_());
                                }
                                tvPriceTime.setTag(carstopInfo.getEvery_hour());
                                if (tvPriceTime.getTag() != null && tvPriceTime.getTag().equals(carstopInfo.getEvery_hour())) {
                                    tvPriceTime.setText("￥" + carstopInfo.getEvery_hour());
                                }

                            }


                            // Clearing first removes the old markers, bubbles and any route
                            // overlay before initOverlay redraws.
                            mBaiduMap.clear();
                            initOverlay();
                        }


                        break;

                    // Stores the reply's content integer under "isHasNew". Control falls through
                    // into default, which only breaks.
                    case WHAT_NOTICE_REFRESH:
                        if (jsonObject.optInt("error_code") == 0) {
                            Ex.Perference(mActivity).putInt("isHasNew", jsonObject.optInt("content"));
                        }
                    default:
                        break;
                }
            } else {
                if (what == WHAT_JISHI || what == WHAT_CHECK_MATCH) {

                } else {
                    if (Utils.isNotEmpty(jsonObject.optString("error_msg"))) {
                        Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
                    }

                }
            }

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }





    /**
     * Runs after the payment screen returns, with any result. Polling runs only while the QR panel
     * is visible, so the panel was still showing when that screen opened. This click takes the
     * hide branch and shows the map again.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        imgSaomiao.performClick();
    }

    /**
     * Shows the update prompt. The button labelled "确定" starts DownloadService with the download
     * url; the one labelled "取消" has an empty listener.
     */
    private void UpdataDialog(FragmentActivity activity, final String url) {
        new AlertDialog(getActivity()).builder().setTitle("提示").setMsg("监测到有新版本，是否更新？")
                .setPositiveButton("取消", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        }).setNegativeButton("确定", new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, DownloadService.class);
                intent.putExtra("url", url);
                activity.startService(intent);
            }
        }).show();
    }

    /**
     * City of the user's stored position. The reverse geocode sets it, and it scopes the geocode
     * of the search text.
     */
    private String my_location_city;

    @Override
    public void onSuccess(int what, InputStream result, HashMap<String, String> cookies, boolean hashCache) {

    }

    @Override
    public void onGetPoiDetailResult(PoiDetailResult result) {

    }


    /**
     * Handles all three POI searches. With m == 1 it only refills the suggestion list. With m == 0
     * it rebuilds list_mapinfo from up to 20 results, then requests the server list: nearby when k
     * == 0, around the search point when k == 1. search_data is cleared in both cases. Error codes
     * other than RESULT_NOT_FOUND only dismiss the HUD.
     */
    @Override
    public void onGetPoiResult(PoiResult result) {
        SVProgressHUD.dismiss(mActivity);
        if (result == null
                || result.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {

            Toast.makeText(mActivity, "未找到结果", Toast.LENGTH_LONG)
                    .show();
            return;
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> list_PoiInfo = result.getAllPoi();

            int num = 0;
            // Caps the count at 20, so 25 results give 20 and 7 give 7; the page sizes requested
            // are 20, 15 or 10.
            if (list_PoiInfo.size() >= 20) {
                num = 20;
            } else {
                num = list_PoiInfo.size();
            }

            LatLng ptCenter = new LatLng((Double.valueOf(Ex.Perference(mActivity).getString("weidu"))), (Double.valueOf(Ex.Perference(mActivity).getString("jingdu"))));

            if (m == 0) {
                list_mapinfo = new ArrayList<>();
                list_mapinfo.clear();
            }
            search_data.clear();

            Log.v("TAG", "num:" + num);

            for (int i = 0; i < num; i++) {
                PoiInfo poiInfo = list_PoiInfo.get(i);
                LatLng location = poiInfo.location;
                Log.v("TAG", "搜索结果:" + poiInfo.name);
                if (m == 1) {
                    search_data.add(poiInfo.name);
                } else if (m == 0) {
                    // Each POI becomes a CarstopInfo from its address, name and location, with the
                    // fixed values "未知", false, "0.0" and 0 for the other constructor arguments.
                    CarstopInfo carstopInfos = new CarstopInfo(poiInfo.address, "未知", false, "0.0", poiInfo.location.latitude, 0, poiInfo.name, "未知", poiInfo.location.longitude);
                    list_mapinfo.add(carstopInfos);
                    Log.v("TAG", "搜索结果:" + list_mapinfo.size());
                }
            }

            if (adapter != null) {
                adapter.notifyDataSetChanged();
            }

            if (k == 0 && m == 0) {
                startTask("https://www.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);
            } else if (k == 1 && m == 0) {
                startTask("https://www.parking.example:9530", WHAT_GETLIST_SOUSUO, true, NetTask.TYPE_FORM, false);
            }

        }

    }

    /**
     * 两个地图数据合并
     */
    public List<CarstopInfo> addDistinct(List<CarstopInfo> mList, List<CarstopInfo> list) {

        // Appends to the first list each entry of the second whose parking name does not already
        // appear in it. It returns that same first list, modified in place, and compares names
        // exactly with equals. Appended entries are checked too, so duplicates inside the second
        // list collapse: mList [B] and list [A, B, A] give [B, A].
        for (int i = 0; i < list.size(); i++) {
            CarstopInfo carstopInfoi = list.get(i);

            boolean isRel = false;
            for (int j = 0; j < mList.size(); j++) {
                CarstopInfo carstopInfoj = mList.get(j);

                if (carstopInfoi.getParking_name().equals(carstopInfoj.getParking_name())) {
                    isRel = true;
                    break;
                }
            }
            if (!isRel) {
                mList.add(list.get(i));
            }
        }
        return mList;
    }

    private String Trade_ID;
    /**
     * Descriptors rendered from v and v1: bdB1 and bdD1 hold the latest price bubbles, bdB2 and
     * bdD2 the card of the tapped lot. Each fromView call replaces the field, and the click
     * handler and onGetWalkingRouteResult compare marker icons against the current values.
     */
    BitmapDescriptor bdA1;
    BitmapDescriptor bdA2;
    BitmapDescriptor bdB1;
    BitmapDescriptor bdB2;
    BitmapDescriptor bdD1;
    BitmapDescriptor bdD2;
    /**
     * Target of the last collect event. onEvent sets it right before startTask, so onStart and
     * onStartWithJson can build the request; parkingId is null for a lot without a server id.
     */
    private String parkingId;
    private CarstopInfo event_carstopInfo;

    /**
     * Receives EventCategory posts, such as those from MyCollectListener. Tag 0 collects the lot:
     * WHAT_COLLECT for a server lot, WHAT_BAIDU_COLLECT otherwise. Tag 2 cancels the collection
     * with the matching JSON request. Tag 1 starts navigation to the lot's coordinates through
     * DaoHangUtils. Any other tag only updates parkingId and event_carstopInfo.
     */
    public void onEvent(EventCategory eventCategory) {
        Ex.Log().d("名字==========" + eventCategory.getCarstopInfo().getParking_name() + "====ID=====" + eventCategory.getCarstopInfo().getParking_id());
        parkingId = null;
        if (Utils.isNotEmpty(eventCategory.getCarstopInfo().getParking_id())) {
            parkingId = String.valueOf(eventCategory.getCarstopInfo().getParking_id());
        }
        event_carstopInfo = eventCategory.getCarstopInfo();
        if (eventCategory.getTag() == 0) {
            if (Utils.isNotEmpty(parkingId)) {
                startTask("https://www.parking.example:9530", WHAT_COLLECT, true, NetTask.TYPE_FORM, false);
            } else {
                startTask("https://www.parking.example:9530", WHAT_BAIDU_COLLECT, true, NetTask.TYPE_FORM, false);
            }
        } else if (eventCategory.getTag() == 1) {
            DaoHangUtils.getInstance().Begin_DangHang(mActivity, event_carstopInfo.getParking_name(),
                    event_carstopInfo.getLatitude(), event_carstopInfo.getLongitude());
        } else if (eventCategory.getTag() == 2) {
            if (Utils.isNotEmpty(parkingId)) {
                startTask("https://203.0.113.10/app/server/bin/customer/cs_userFavorite.php", WHAT_CANCEL_COLLECT, true, NetTask.TYPE_JSON, false);
            } else {
                startTask("https://203.0.113.10/app/server/bin/customer/cs_userFavoriteForBaidu.php", WHAT_BAIDU_COLLECT_CANCEL, true, NetTask.TYPE_JSON, false);
            }
        }
    }


    Vibrator mVibrator;
    private EditText et_input;
    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {
        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress,
                                      boolean fromUser) {
            // Maps progress to kilometres with 0.1 + 0.9 × progress / 100: 0 gives 0.1, 50 gives
            // 0.55, 100 gives 1.0, then NumberUtil.keepTwoDecimal rounds. The text and the raw
            // progress are both saved, so initSeekBarProgress can restore them.
            numbers = NumberUtil.keepTwoDecimal(0.1 + 0.9 * (progress / 100.0)) + "";
            LinearLayout.LayoutParams paramsStrength = new LinearLayout.LayoutParams(
                    ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT);

            paramsStrength.leftMargin = (int) (progress * fDensity);
            num_tv.setLayoutParams(paramsStrength);
            num_tv.setText(numbers + "公里");

            Ex.Perference(mActivity).putString("numbers", numbers);
            Ex.Perference(mActivity).putString("progress", String.valueOf(progress));
        }
    };

    /**
     * 每一个筛选按钮点击事件
     */
    private class checkBoxClick implements View.OnClickListener {
        /**
         * Click handler for one filter toggle. It keeps its own copy of the on/off state, so
         * whenever another toggle changes this one, a new checkBoxClick with the new state is
         * installed. Index 3 acts as the switch over 4 to 8: switching it sets all five alike.
         * Switching one of 4 to 8 off turns 3 off; switching one on turns 3 on once all five are
         * on. map_clicks is saved to "choice" after every change.
         */
        private int id;
        private boolean isclick;

        public checkBoxClick(int id, boolean isclick) {
            this.id = id;
            this.isclick = isclick;
            Ex.Log().d("近来这里了-----1111111111-------");
        }

        @Override
        public void onClick(View v) {
            Ex.Log().d("近来这里了------22222222-----");
            if (isclick == false) {//没点击时
                v.setBackgroundResource(R.mipmap.screening_03);
                //修改map
                map_clicks.put(id, true);
                if (id == 3) {//点击全部
                    for (int i = 4; i < 9; i++) {
                        image_all[i].setBackgroundResource(R.mipmap.screening_03);
                        map_clicks.put(i, true);
                        image_all[i].setOnClickListener(new checkBoxClick(i, true));
                        Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                    }
                }
                if (id == 4 || id == 5 || id == 6 || id == 7 || id == 8) {
                    int tag = 1;
                    for (int i = 4; i < 9; i++) {
                        // Example: with 4 to 7 on and 8 off, tapping 8 leaves no false entry, so
                        // tag stays 1 and index 3 is turned on.
                        if (map_clicks.get(i) == false) {
                            tag = 2;
                        }
                    }
                    if (tag != 2) {
                        image_all[3].setBackgroundResource(R.mipmap.screening_03);
                        map_clicks.put(3, true);
                        image_all[3].setOnClickListener(new checkBoxClick(3, true));
                        Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                    }
                }

                Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                Ex.Log().d(JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice")).get(id).toString() + "测试结果。。11111。。。");
                isclick = true;
                Ex.Log().d("====111111====id========" + id + "======" + map_clicks.get(id).toString());
            } else {//点击了
                v.setBackgroundResource(R.mipmap.screening_05);
                //修改map
                map_clicks.put(id, false);
                if (id == 3) {//点击全部
                    for (int i = 4; i < 9; i++) {
                        image_all[i].setBackgroundResource(R.mipmap.screening_05);
                        map_clicks.put(i, false);
                        image_all[i].setOnClickListener(new checkBoxClick(i, false));
                        Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                    }
                }
                if (id == 4 || id == 5 || id == 6 || id == 7 || id == 8) {
                    image_all[3].setBackgroundResource(R.mipmap.screening_05);
                    map_clicks.put(3, false);
                    image_all[3].setOnClickListener(new checkBoxClick(3, false));
                    Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                }


                Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                Ex.Log().d(JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice")).get(id).toString() + "测试结果。。22222。。。");
                isclick = false;
                Ex.Log().d("====2222===id======" + id + "=====" + map_clicks.get(id).toString());
            }

        }
    }

    /**
     * Holds only the first merged lot from the latest list load, which becomes carstopInfo for the
     * bottom panel.
     */
    private List<CarstopInfo> nList = new ArrayList<CarstopInfo>();

    // 搜索标记
    int k = 0;

    /**
     * Opens the detail screen for one lot. When its parking id is 0, it overwrites parkingid with
     * 0 and also passes name, address, status, distance and coordinates.
     */
    private class MyCollectListener1 implements View.OnClickListener {
        private CarstopInfo carstopInfos;

        public MyCollectListener1(CarstopInfo carstopInfo) {
            this.carstopInfos = carstopInfo;
        }

        @Override
        public void onClick(View v) {
            Intent intent = new Intent(mActivity, CarStopDetailsActivity.class);
            intent.putExtra("parkingid", carstopInfos.getParking_id());
            intent.putExtra("parking_name", carstopInfos.getParking_name());
            if (carstopInfos.getParking_id() == 0) {
                intent.putExtra("parkingid", 0);
                intent.putExtra("name", carstopInfos.getParking_name());
                intent.putExtra("addr", carstopInfos.getParking_address());
                intent.putExtra("state", carstopInfos.getStatus_());
                intent.putExtra("dis", carstopInfos.getDistance());
                intent.putExtra("jingdu", carstopInfos.getLongitude());
                intent.putExtra("weidu", carstopInfos.getLatitude());
            }

            Ex.Log().d("传过去的停车场ID---------------" + carstopInfos.getParking_id());
            startActivity(intent);
        }
    }

    /**
     * changeBottom attaches this to the favourite text for the shown lot. It posts tag 0 to
     * collect or tag 2 to cancel, based on the favourite flag when the panel was filled. onEvent
     * in this fragment then sends the request.
     */
    private class MyCollectListener implements View.OnClickListener {
        private CarstopInfo carstopInfos;

        public MyCollectListener(CarstopInfo carstopInfo) {
            this.carstopInfos = carstopInfo;
        }

        @Override
        public void onClick(View v) {
            if (!carstopInfos.isIs_favorite()) {
                //没收藏
                EventBus.getDefault().post(new EventCategory(0, carstopInfos));
            } else {
                //已收藏
                EventBus.getDefault().post(new EventCategory(2, carstopInfos));
            }
        }
    }

    // 导航
    int nodeIndex = -1; // 节点索引,供浏览节点时使用

    RoutePlanSearch route_mSearch = null; // 搜索模块，也可去掉地图模块独立使用
    RouteLine route = null;
    /**
     * Duration of the last walking route in seconds, shown as whole minutes by integer division,
     * so 430 s shows "7分钟".
     */
    private int time;
    private Marker routeMarker; // 最近一次步行路线的终点标记

    /**
     * 显示步行路线规划图
     */
    @Override
    public void onGetWalkingRouteResult(WalkingRouteResult result) {
        // On success it takes the first route, stores its duration, re-renders the v1 card with
        // the new minutes and swaps it onto routeMarker. It then replaces any earlier route
        // overlay with a new one. The card is swapped only if routeMarker still shows the current
        // bdB2 or bdD2; if another tap has reset it to a bubble meanwhile, it is left alone.
        if (result == null
                || result.error != SearchResult.ERRORNO.NO_ERROR) {
            Toast.makeText(mActivity, "抱歉，未找到结果", Toast.LENGTH_SHORT)
                    .show();
        }
        if (result.error == SearchResult.ERRORNO.NO_ERROR) {
            nodeIndex = -1;

            route = result.getRouteLines().get(0);
            time = route.getDuration();
            // 步行时间到了才知道：重画所点标记的图标
            ((TextView) v1.findViewById(R.id.tv_minute)).setText(time / 60 + "分钟");
            if (routeMarker.getIcon().equals(bdB2)) {
                // The new render is assigned to bdB2 or bdD2 at the same time, so later equality
                // checks in the click handler recognise the updated card.
                routeMarker.setIcon(bdB2 = BitmapDescriptorFactory.fromView(v1));
            } else if (routeMarker.getIcon().equals(bdD2)) {
                routeMarker.setIcon(bdD2 = BitmapDescriptorFactory.fromView(v1));
            }
            if (overlay != null) {
                overlay.removeFromMap();
            }
            overlay = new MyWalkingRouteOverlay(mBaiduMap);
            routeOverlay = overlay;
            overlay.setData(result.getRouteLines().get(0));
            overlay.addToMap();
        }
    }

    @Override
    public void onGetTransitRouteResult(TransitRouteResult transitRouteResult) {

    }

    /**
     * 获取驾车线路规划结果回调
     *
     * @param drivingRouteResult 驾车线路规划结果
     */
    @Override
    public void onGetDrivingRouteResult(DrivingRouteResult drivingRouteResult) {
    }

    /**
     * Walking route overlay whose start and terminal marker hooks both return null. How the base
     * WalkingRouteOverlay treats null there decides the endpoint icons.
     */
    private class MyWalkingRouteOverlay extends WalkingRouteOverlay {

        public MyWalkingRouteOverlay(BaiduMap baiduMap) {
            super(baiduMap);
        }

        @Override
        public BitmapDescriptor getStartMarker() {
            return null;
        }

        @Override
        public BitmapDescriptor getTerminalMarker() {
            return null;
        }
    }

    /**
     * routeOverlay and overlay refer to the same walking overlay. overlay is the one removed
     * before a new route is drawn and when search-mode bubbles are reset.
     */
    OverlayManager routeOverlay = null;
    private MyWalkingRouteOverlay overlay;
}
