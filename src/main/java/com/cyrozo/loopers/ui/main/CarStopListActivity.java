/*
 * Shows a list of nearby parking lots with a title bar that expands into filter, search and
 * QR-code panels, and handles favourite and navigation actions posted through EventBus. Requests
 * go through startTask with a WHAT_* code: onStart or onStartWithJson build the parameters for
 * that code, and onSuccess handles the reply and rebuilds mList and its adapter. A text search
 * runs as a chain of map callbacks. The stored position is reverse-geocoded to get a city, the
 * typed text is geocoded in that city, and a nearby POI search follows, whose first 20 hits are
 * merged by name into the next list load. Fields carry state between these steps: parkingId and
 * event_carstopInfo hold the last event's lot, map_clicks and numbers hold filter choices, and
 * refreshFromMapSearch marks a single list load as coming from a search.
 */
package com.cyrozo.loopers.ui.main;

import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.format.DateUtils;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationSet;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.search.geocode.GeoCodeOption;
import com.baidu.mapapi.search.geocode.GeoCodeResult;
import com.baidu.mapapi.search.geocode.GeoCoder;
import com.baidu.mapapi.search.geocode.OnGetGeoCoderResultListener;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeOption;
import com.baidu.mapapi.search.geocode.ReverseGeoCodeResult;
import com.baidu.mapapi.search.poi.OnGetPoiSearchResultListener;
import com.baidu.mapapi.search.poi.PoiDetailResult;
import com.baidu.mapapi.search.poi.PoiNearbySearchOption;
import com.baidu.mapapi.search.poi.PoiResult;
import com.baidu.mapapi.search.poi.PoiSearch;
import org.apache.commons.lang3.StringUtils;
import com.bigkoo.svprogresshud.SVProgressHUD;
import com.example.library.ible.NetIble;
import com.example.library.utils.DensityUtil;
import com.example.library.utils.Ex;
import com.example.library.utils.ImageLoaderUtil;
import com.example.library.utils.ScreenUtils;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.cyrozo.loopers.R;
import com.cyrozo.loopers.adapter.CollectAdapter;
import com.cyrozo.loopers.base.BaseActivity;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.bean.CarstopInfo;
import com.cyrozo.loopers.core.EventCategory;
import com.cyrozo.loopers.mgr.MgrNet;
import com.cyrozo.loopers.net.BaseNet;
import com.cyrozo.loopers.ui.chouti.DaojishiActivity;
import com.cyrozo.loopers.util.JsonToMap;
import com.cyrozo.loopers.util.NumberUtil;
import com.cyrozo.loopers.util.Utils;

import de.greenrobot.event.EventBus;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 停车场列表界面
 */
public class CarStopListActivity extends BaseActivity implements View.OnClickListener, NetIble ,OnGetPoiSearchResultListener, OnGetGeoCoderResultListener{

    /**
     * Fields filled by CarStopListActivity$$ViewBinder. They must stay non-private because the
     * binder assigns them directly.
     */
    @Bind(R.id.pull_refresh_list)
    PullToRefreshListView pullRefreshList;
    @Bind(R.id.rl_left)
    RelativeLayout rl_left;
    @Bind(R.id.tv_num)
    TextView tvNum;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.rl_title)
    RelativeLayout rl_title;
    @Bind(R.id.img_right)
    ImageView imgRight;
    @Bind(R.id.img_shaixuan)
    ImageView imgShaixuan;
    @Bind(R.id.img_search)
    ImageView imgSearch;
    @Bind(R.id.img_saomiao)
    ImageView imgSaomiao;

    @Bind(R.id.linear_saomiao)
    LinearLayout linear_saomiao;
    @Bind(R.id.back)
    ImageView back;
    /**
     * Found again by id in exInitView and used for all list setup. It is the same view as
     * pullRefreshList.
     */
    private PullToRefreshListView mPullRefreshListView;
    /**
     * Request codes passed to startTask and switched on in onStart, onStartWithJson and onSuccess.
     * Each must stay distinct, or a reply would be handled as the wrong request.
     */
    public static final int WHAT_GETLIST = 0;
    public static final int WHAT_COLLECT = 1;
    public static final int WHAT_CANCEL_COLLECT = 2;
    public static final int WHAT_GETLIST_SHAIXUAN = 3;
    public static final int WHAT_JISHI = 4;
    public static final int WHAT_BAIDU_COLLECT = 5;
    public static final int WHAT_BAIDU_COLLECT_CANCEL = 6;
    private CollectAdapter collectAdapter;
    /**
     * Rows shown by the adapter. Each successful list or filter reply clears and refills it, and a
     * plain list reply also appends map results whose names are not already present.
     */
    private List<CarstopInfo> mList = new ArrayList<>();
    private List<CarstopInfo> mList_my;
    private ListView actualListView;
    private boolean open = false;//记录领星按钮是否处于打开的状态
    /**
     * Duration in milliseconds for both the scale and translate parts of setAnim.
     */
    private int AnimationDuration = 1000;
    private String my_location_city;
    /**
     * Transparent layer over the whole window, created in exInitView, into which setAnim moves a
     * view before animating it.
     */
    private ViewGroup anim_mask_layout;
    private int goodsNumber = 0;
    //快捷查找区域是否展开
    private boolean qucik_open = false;
    private ImageView img_01, img_02, img_03, img_04, img_05;
    private ImageView img_06, img_07, img_08, img_09, img_10;
    private ImageView img_11, img_12, img_13, img_14, img_15;
    private TextView tv_quick_find;
    private LinearLayout ll_qucik;
    private ImageView img_arrow;
    private DisplayMetrics displaysMetrics;
    private EditText et_input;
    private SeekBar seekBar;
    private TextView num_tv;
    /**
     * Distance text shown beside the seek bar and sent as Distance by the filter request. It is
     * reset to 1.0 whenever the filter popup is rebuilt.
     */
    private String numbers;
    /**
     * Pixels of label offset per seek bar step: (screen width minus 200dp) divided by 100, set
     * each time the filter popup is built.
     */
    private double fDensity;
    private double width;
    /**
     * Checked state of the fifteen filter boxes, keyed 0 to 14 in image_all order. It is saved as
     * JSON under the choice preference and read index by index by the filter request.
     */
    private Map<Integer, Boolean> map_clicks = new HashMap<>();
    private ImageView[] image_all;
    /**
     * String form of the parking id from the last EventBus event. The favourite requests read it
     * together with event_carstopInfo.
     */
    private String parkingId;
    private CarstopInfo event_carstopInfo;
    /**
     * Coordinates of the last successful geocode of the search text, used as the centre of the
     * nearby POI search.
     */
    private double sou_jingdu;
    private double sou_weidu;
    /**
     * Polling timer for WHAT_JISHI. Every path that hides the QR panel, opens the menu or other
     * panels, or destroys the activity cancels and nulls both fields, so a fresh pair can be
     * created on the next QR press.
     */
    private Timer mTimer;
    private TimerTask mTimerTask;
    /**
     * Filter popup, rebuilt by initmPopupWindowView each time it is opened. popupwindow1 is the
     * search popup, rebuilt the same way by initmPopupWindowView1.
     */
    private PopupWindow popupwindow;
    private PopupWindow popupwindow1;
    private int Trade_ID;
    /**
     * Map-search lots merged into the list after a WHAT_GETLIST reply. Unless the load came from a
     * search, the reply replaces it with the starting intent's list_mapinfo extra.
     */
    private List<CarstopInfo> list_mapinfo = new ArrayList<>();


    @Override
    protected int exInitLayout() {
        return R.layout.activity_car_stop_list;
    }

    @Override
    protected void exInitBundle() {
        super.exInitBundle();
        // Passes this activity, which implements NetIble, to the base class. Its onStart,
        // onStartWithJson and onSuccess below serve each request code.
        initIble(this);
    }

    @Override
    protected void exInitAfter() {
        super.exInitAfter();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Refreshes the shared side-menu header from preferences on every resume. The tag is set
        // to the stored url and then compared with that same url, so the image is loaded whenever
        // user_image is not empty.
        MenuUtilsActivity.tv_name.setText(Ex.Perference(mActivity).getString("user_name"));
        MenuUtilsActivity.img_head.setTag(Ex.Perference(mActivity).getString("user_image"));
        if (MenuUtilsActivity.img_head.getTag()!=null&&MenuUtilsActivity.img_head.getTag().equals(Ex.Perference(mActivity).getString("user_image"))&&!StringUtils.isEmpty(Ex.Perference(mActivity).getString("user_image"))){
            ImageLoaderUtil.displayImageByUrl(MenuUtilsActivity.img_head,Ex.Perference(mActivity).getString("user_image"),8,2);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases what exInitView set up: the EventBus registration and both map search objects.
        // It also stops the polling timer so no WHAT_JISHI request is scheduled after the activity
        // is gone.
        EventBus.getDefault().unregister(this);
        mPoiSearch.destroy();
        mSearch.destroy();
        if (mTimer!=null){
            mTimer.cancel();
            mTimer=null;
        }
        if (mTimerTask!=null){
            mTimerTask.cancel();
            mTimerTask=null;
        }

    }

    @Override
    protected void exInitView() {
        super.exInitView();
        // Builds the side menu for this screen. rl_left and the back key toggle its static menu.
        MenuUtilsActivity menuUtilsActivity=new MenuUtilsActivity();
        menuUtilsActivity.initMenuLeft(this);
        // Registration is paired with unregister in onDestroy. While registered, onEvent receives
        // EventCategory posts.
        EventBus.getDefault().register(this);
        anim_mask_layout = createAnimLayout();
        back.setOnClickListener(this);//返回按钮
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        //Set a listener to be invoked when the list should be refreshed.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.DISABLED);
        mPullRefreshListView.setScrollingWhileRefreshingEnabled(false);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // Formats the current time with date, time and abbreviated fields for the header's
                // last-updated label.
                String label = DateUtils.formatDateTime(mContext, System.currentTimeMillis(),
                        DateUtils.FORMAT_SHOW_TIME | DateUtils.FORMAT_SHOW_DATE | DateUtils.FORMAT_ABBREV_ALL);
                // Update the LastUpdatedLabel
                refreshView.getLoadingLayoutProxy().setLastUpdatedLabel(label);
            }
        });

        //Add an end-of-list listener
        mPullRefreshListView.setOnLastItemVisibleListener(new PullToRefreshBase.OnLastItemVisibleListener() {
            @Override
            public void onLastItemVisible() {
            }
        });

        actualListView = mPullRefreshListView.getRefreshableView();
        // Initial list load, sent as a form request that uses onStart's WHAT_GETLIST parameters:
        // 20 lots within 2000 of the stored position.
        startTask("https://api.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);

        imgRight.setOnClickListener(this);
        imgShaixuan.setOnClickListener(this);
        imgSearch.setOnClickListener(this);
        imgSaomiao.setOnClickListener(this);
        rl_left.setOnClickListener(this);
        tvTitle.setOnClickListener(this);
        // Positions are read one lower to index mList, so a click at position 1 opens
        // mList.get(0).
        actualListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, CarStopDetailsActivity.class);
                intent.putExtra("parking_id", mList.get(position - 1).getParking_id());
                intent.putExtra("parking_name", mList.get(position - 1).getParking_name());
                CarstopInfo carstopInfos=mList.get(position - 1);

                // Rows with parking id 0 are opened with -2 as the id. Their own name, address,
                // state, distance and coordinates are passed instead, and these replace the lookup
                // by id.
                if (carstopInfos.getParking_id()==0){
                    intent.putExtra("parking_id",-2);
                    intent.putExtra("name", carstopInfos.getParking_name());
                    intent.putExtra("addr", carstopInfos.getParking_address());
                    intent.putExtra("state", carstopInfos.getStatus_());
                    intent.putExtra("dis", carstopInfos.getDistance());
                    intent.putExtra("jingdu", carstopInfos.getLongitude());
                    intent.putExtra("weidu", carstopInfos.getLatitude());
                }
                Ex.Log().d("传过去的停车场ID---------------" + mList.get(position - 1).getParking_id());
                startActivity(intent);
            }
        });

        mPoiSearch = PoiSearch.newInstance();
        mPoiSearch.setOnGetPoiSearchResultListener(this);

        mSearch = GeoCoder.newInstance();
        mSearch.setOnGetGeoCodeResultListener(this);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.rl_left://左边感应区域，打开侧滑菜单按钮

                // Stops QR polling before the menu opens. An expanded title bar is first collapsed
                // by clicking imgRight, and the menu toggle is delayed by 200 ms.
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                if (mTimerTask!=null){
                    mTimerTask.cancel();
                    mTimerTask=null;
                }
                if (open) {
                    imgRight.performClick();
                }
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        MenuUtilsActivity.menu.toggle();
                    }
                }, 200);
                break;

            case R.id.img_right:
                //页面显示或隐藏时候，定时器都清空  防止来回点击，定时器没有清空
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                if (mTimerTask!=null){
                    mTimerTask.cancel();
                    mTimerTask=null;
                }
                //打开
                if (!open) {
                    open = true;//标志已经打开
                    imgShaixuan.setVisibility(View.VISIBLE);
                    imgSearch.setVisibility(View.VISIBLE);
                    imgSaomiao.setVisibility(View.VISIBLE);
                    tvTitle.setVisibility(View.GONE);
                    imgRight.setBackgroundResource(R.mipmap.lingxing);
                    imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                    imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                    imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                }
                //关闭
                else {
                    open = false;
                    imgShaixuan.setVisibility(View.GONE);
                    imgSearch.setVisibility(View.GONE);
                    imgSaomiao.setVisibility(View.GONE);
                    tvTitle.setVisibility(View.VISIBLE);
                    imgRight.setBackgroundResource(R.mipmap.list_04);
                    if (popupwindow!=null) {
                        if (popupwindow.isShowing()) {
                            popupwindow.dismiss();
                        }
                    }
                    if (popupwindow1!=null) {
                        if (popupwindow1.isShowing()) {
                            popupwindow1.dismiss();
                        }
                    }
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                    linear_saomiao.setVisibility(View.GONE);
                }
                break;

            case R.id.img_shaixuan:
                //点击列表的时候，关闭定时器
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                if (mTimerTask!=null){
                    mTimerTask.cancel();
                    mTimerTask=null;
                }
                //弹出筛选界面
                qucik_open = false;
                mPullRefreshListView.setVisibility(View.VISIBLE);
                linear_saomiao.setVisibility(View.GONE);
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_pressed);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                if (popupwindow1!=null) {
                    if (popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                    }
                }

                if(popupwindow!=null) {
                    if (popupwindow.isShowing()) {
                        popupwindow.dismiss();
                        imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);

                    } else {
                        initmPopupWindowView();
                        popupwindow.showAsDropDown(rl_title, 0, 0);
                    }
                } else{
                    initmPopupWindowView();
                    popupwindow.showAsDropDown(rl_title, 0, 0);


                }
                break;

            case R.id.img_search:
                //点击列表的时候，关闭定时器
                if (mTimer!=null){
                    mTimer.cancel();
                    mTimer=null;
                }
                if (mTimerTask!=null){
                    mTimerTask.cancel();
                    mTimerTask=null;
                }
                //弹出搜索界面
                qucik_open = false;
                mPullRefreshListView.setVisibility(View.VISIBLE);
                linear_saomiao.setVisibility(View.GONE);
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_pressed);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                if (popupwindow!=null) {
                    if (popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                }
                if(popupwindow1!=null) {
                    if (popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                        imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);

                    } else {
                        initmPopupWindowView1();
                        popupwindow1.showAsDropDown(rl_title, 0, 0);
                    }
                } else{
                    initmPopupWindowView1();
                    popupwindow1.showAsDropDown(rl_title, 0, 0);


                }

                break;

            case R.id.img_saomiao:
                // Raises screen brightness through ScreenUtils before the code panel is shown.
                ScreenUtils.setScreenBrightness(mActivity,255);
                //弹出扫描固定二维码界面
                qucik_open = false;
                if (popupwindow!=null) {
                    if (popupwindow.isShowing()) {
                        popupwindow.dismiss();
                    }
                }
                if (popupwindow1!=null) {
                    if (popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                    }
                }
                imgShaixuan.setBackgroundResource(R.mipmap.imglist_nopress);
                imgSearch.setBackgroundResource(R.mipmap.imgsearch_nopress);
                imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_pressed);
                // The first press swaps the list for the QR panel, fills it from the qrcode_url,
                // plate_number and chepai preferences, and starts polling. A second press stops
                // polling and swaps back.
                if(linear_saomiao.getVisibility() == View.GONE) {
                    mPullRefreshListView.setVisibility(View.GONE);
                    linear_saomiao.setVisibility(View.VISIBLE);
                    ImageView img = (ImageView) linear_saomiao.findViewById(R.id.img_erweima);
                    img.setTag(Ex.Perference(mActivity).getString("qrcode_url"));
                    Ex.Log().d("图片地址是--------------"+Ex.Perference(mActivity).getString("qrcode_url"));
                if (img.getTag()!=null&&img.getTag().equals(Ex.Perference(mActivity).getString("qrcode_url"))&&!StringUtils.isEmpty(Ex.Perference(mActivity).getString("qrcode_url"))){
                    ImageLoaderUtil.displayImageByUrl(img,Ex.Perference(mActivity).getString("qrcode_url"));
                }
                    ((TextView) linear_saomiao.findViewById(R.id.tv_carnumber)).setText(Ex.Perference(mActivity).getString("plate_number"));
                    ((TextView) linear_saomiao.findViewById(R.id.tv_membernumber)).setText(Ex.Perference(mActivity).getString("chepai"));
                    //用户选择二维码停车后，根据服务器反馈查看行程开始状态，然后定时停车结果。
                    mTimerTask = new TimerTask() {
                        @Override
                        public void run() {
                            startTask("https://203.0.113.10/app/server/bin/customer/cs_isTradeStart.php", WHAT_JISHI, false, NetTask.TYPE_JSON, false);

                        }
                    };
                    mTimer = new Timer();
                    // First poll after 1 s and then every 5 s, each one a WHAT_JISHI JSON request
                    // started from the timer's thread. Polling continues until a reply with
                    // error_code 0 or a cancel.
                    mTimer.scheduleAtFixedRate(mTimerTask, 1000, 5000);
                }
                else if(linear_saomiao.getVisibility() == View.VISIBLE) {
                    if (mTimer!=null){
                        mTimer.cancel();
                        mTimer=null;
                    }
                    if (mTimerTask!=null){
                        mTimerTask.cancel();
                        mTimerTask=null;
                    }
                    mPullRefreshListView.setVisibility(View.VISIBLE);
                    linear_saomiao.setVisibility(View.GONE);
                    imgSaomiao.setBackgroundResource(R.mipmap.imgsaomiao_nopress);
                }
                break;
            case R.id.back:
                finish();
                // Applied after finish so the push-up animations replace the default exit
                // transition.
                overridePendingTransition(R.anim.push_up_in,
                        R.anim.push_up_out);
                break;

            case R.id.tv_quick_find://快捷查找控件
                // Clicks from tv_quick_find in the filter popup. They toggle the quick-find area
                // and flip its arrow image.
                if (!qucik_open){
                    qucik_open=true;
                    ll_qucik.setVisibility(View.VISIBLE);
                    img_arrow.setBackgroundResource(R.mipmap.arrow_up);
                }
                else{
                    qucik_open=false;
                    ll_qucik.setVisibility(View.GONE);
                    img_arrow.setBackgroundResource(R.mipmap.arrow_down);
                }
                break;

        }
    }




    /**
     * Closes the filter popup and sends the filter request. onStartWithJson builds its body from
     * map_clicks and numbers, and the reply replaces the list without merging map results.
     */
    public void quickfind(View v){

        if(popupwindow!=null) {
            if (popupwindow.isShowing()) {
                popupwindow.dismiss();
            }
        }
        //发送请求后台统计 智能排序 提交请求
        startTask("https://203.0.113.10/app/server/bin/customer/cs_filterParking.php", WHAT_GETLIST_SHAIXUAN, true, NetTask.TYPE_JSON, false);
    }




    /**
     * Builds a new filter popup each time it is shown. The first time ever, when the added
     * preference is false, every box is saved as checked except index 1. Later runs load the saved
     * map and paint each box checked or unchecked from it.
     */
    public void initmPopupWindowView() {
        // # 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item,
                null, false);
        // # 创建PopupWindow实例
        popupwindow = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        // 自定义动画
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

        image_all = new ImageView[]{img_01, img_02, img_03, img_04, img_05, img_06, img_07,
                img_08, img_09, img_10, img_11, img_12, img_13, img_14, img_15};
        /** 新建  筛选记忆JSON  **/
        if (!Ex.Perference(mActivity).getBoolean("added")) {
            // The map is saved after each index, so the stored JSON holds all fifteen entries once
            // the loop ends, and added is then set so this branch never runs again.
            for (int i = 0; i < image_all.length; i++) {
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
            // JsonToMap.toMap1 turns the stored JSON back into the Integer-keyed map that the
            // boxes and the filter request index.
            map_clicks = JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice"));
            for (int i = 0; i < image_all.length; i++) {
                image_all[i].setBackgroundResource(map_clicks.get(i) ? R.mipmap.screening_03 : R.mipmap.screening_05);
            }
        }
        /** 选择按钮点击，控制全部选择函数  **/
        for (int i = 0; i < image_all.length; i++) {

            // Each listener starts from the box's current saved state and then keeps its own copy
            // of it.
            image_all[i].setOnClickListener(new checkBoxClick(i, map_clicks.get(i)));
        }

        tv_quick_find.setOnClickListener(this);
        ll_qucik.setOnClickListener(this);

         /*滑动白条，添加跳转方法*/
        displaysMetrics = getResources().getDisplayMetrics();
        width = displaysMetrics.widthPixels;
        // Example: on a 1080-pixel-wide screen where 200dp is 600 pixels, fDensity is (1080 - 600)
        // / 100 = 4.8, so progress 58 puts the label at 278 pixels.
        fDensity = (width - DensityUtil.dip2px(this, 200)) / 100;
        seekBar = (SeekBar) customView.findViewById(R.id.seekBar1);
        num_tv = (TextView) customView.findViewById(R.id.num_tv);
        initSeekBarProgress();


    }


    private SeekBar.OnSeekBarChangeListener mSeekChange = new SeekBar.OnSeekBarChangeListener() {

        @Override
        public void onStopTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onStartTrackingTouch(SeekBar seekBar) {

        }

        @Override
        public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
            // Maps progress onto 0.3 plus progress/100 times 1.2, so 0 gives 0.3, 100 gives 1.5
            // and 58 gives 0.996 before NumberUtil.keepTwoDecimal trims it.
            numbers = "" + NumberUtil.keepTwoDecimal(0.3 + progress / 100.0 * 1.2);

            LinearLayout.LayoutParams mparamsStrength = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                    , LinearLayout.LayoutParams.WRAP_CONTENT);
            // The label follows the thumb, offset to the right by progress times fDensity pixels.
            mparamsStrength.leftMargin = (int) (progress * fDensity);
            num_tv.setLayoutParams(mparamsStrength);
            num_tv.setText(numbers + "公里");

        }
    };

    private void initSeekBarProgress() {
        // setProgress runs before the listener is attached, so mSeekChange does not fire for this
        // start value, and 1.0 and the offset for 58 are set by hand below.
        seekBar.setProgress(58);
        seekBar.setOnSeekBarChangeListener(mSeekChange);
        LinearLayout.LayoutParams mparamsStrength = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT
                , LinearLayout.LayoutParams.WRAP_CONTENT);
        numbers = 1.0 + "";
        mparamsStrength.leftMargin = (int) (58 * fDensity);
        num_tv.setLayoutParams(mparamsStrength);
        num_tv.setText(numbers + "公里");
    }


    /**
     * Click handler for one filter box. It keeps the box's checked state in its own isclick field
     * and mirrors each change into map_clicks, which is saved to the choice preference. Index 3
     * acts as select-all for indices 4 to 8: toggling it sets all five the same way, and the state
     * of those five in turn checks or unchecks box 3.
     */
    private class checkBoxClick implements View.OnClickListener {

        private int id = 0;
        private boolean isclick = false;

        public checkBoxClick(int id, boolean isclick) {
            this.id = id;
            this.isclick = isclick;
            Ex.Log().d("近来这里了-----1111111111-------");
        }

        @Override
        public void onClick(View v) {
            Ex.Log().d("近来这里了------22222222-----");
            if (isclick == false) {//按钮当前未选中
                v.setBackgroundResource(R.mipmap.screening_03);
                map_clicks.put(id, true);

               /* 全部选择框 控制的点击函数  */
                //全选
                if (id == 3) {
                    // Fresh listeners are attached so each child's own isclick matches its new
                    // state. Without this, the child's next click would toggle from its old value.
                    for (int i = 4; i < 9; i++) {

                        image_all[i].setBackgroundResource(R.mipmap.screening_03);
                        map_clicks.put(i, true);
                        image_all[i].setOnClickListener(new checkBoxClick(i, true));
                        Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                    }
                }
                //子项全部选中时，同时选中全选框
                if (id == 4 || id == 5 || id == 6 || id == 7 || id == 8) {
                    // tag stays 1 only if boxes 4 through 8 are all checked, and in that case box
                    // 3 is checked as well.
                    int tag = 1;
                    for (int i = 4; i < 9; i++) {
                        if (!map_clicks.get(i)) {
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

                //保存选择状态
                Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                Ex.Log().d(JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice")).get(id).toString() + "测试结果。。11111。。。");
                // Flipped last so that the next click on this box takes the other branch.
                isclick = true;
                Ex.Log().d("====111111====id========" + id + "======" + map_clicks.get(id).toString());
            } else {
                //取消选中
                v.setBackgroundResource(R.mipmap.screening_05);
                map_clicks.put(id, false);
                if (id == 3) {
                    for (int i = 4; i < 9; i++) {
                        image_all[i].setBackgroundResource(R.mipmap.screening_05);
                        map_clicks.put(i, false);
                        image_all[i].setOnClickListener(new checkBoxClick(i, false));
                        Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));

                    }

                }

                // Unchecking any one of boxes 4 to 8 always unchecks box 3 and resets its listener
                // to match.
                if (id == 4 || id == 5 || id == 6 || id == 7 || id == 8) {
                    image_all[3].setBackgroundResource(R.mipmap.screening_05);
                    map_clicks.put(3, false);
                    image_all[3].setOnClickListener(new checkBoxClick(3, false));
                    Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                }

                //保存选择状态
                Ex.Perference(mActivity).putString("choice", new Gson().toJson(map_clicks));
                Ex.Log().d(JsonToMap.toMap1(Ex.Perference(mActivity).getString("choice")).get(id).toString() + "测试结果。。22222。。。");
                isclick = false;
                Ex.Log().d("====2222===id======" + id + "=====" + map_clicks.get(id).toString());
            }
        }
    }


    /**
     * Builds the search popup each time it is shown. The popup is focusable, a touch on its
     * content view dismisses it and nulls popupwindow1, and the keyboard is requested 300 ms later
     * from a Timer. The find button starts the search chain by reverse-geocoding the stored
     * position.
     */
    public void initmPopupWindowView1() {
        // # 获取自定义布局文件的视图
        View customView = getLayoutInflater().inflate(R.layout.popview_item1,
                null, false);
        // # 创建PopupWindow实例
        popupwindow1 = new PopupWindow(customView, LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);
        Ex.Log().d("way", customView.getMeasuredHeight() + "--------2222222------" + customView.getHeight());
        // 自定义动画
        popupwindow1.setAnimationStyle(R.style.AnimationFade);
        popupwindow1.setFocusable(true);

        customView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if(popupwindow1!=null) {
                    if (popupwindow1.isShowing()) {
                        popupwindow1.dismiss();
                        popupwindow1=null;
                    }
                }
                return false;
            }
        });

        ImageView img_find = (ImageView) customView.findViewById(R.id.img_find);
        et_input=(EditText)customView.findViewById(R.id.et_sousuo);
        // A one-shot timer that cancels itself after asking the input method to show the keyboard
        // for et_input.
        Timer timer = new Timer(); timer.schedule( new TimerTask() { public void run() { InputMethodManager imm = (InputMethodManager) et_input.getContext().getSystemService(Context.INPUT_METHOD_SERVICE); imm.showSoftInput(et_input, 0); timer.cancel(); }}, 300);
        img_find.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Empty input only shows a prompt, and no search is started.
                if (StringUtils.isEmpty(et_input.getText().toString())){
                    Ex.Toast(mActivity).show("请输入搜索的内容");
                }else{

                    if(popupwindow1!=null) {
                        if (popupwindow1.isShowing()) {
                            popupwindow1.dismiss();

                        }
                    }
                    SVProgressHUD.showWithStatus(mActivity,"加载中...");
                    // The stored weidu and jingdu preferences are used as latitude and longitude.
                    // They must hold numeric text, because Double.valueOf throws
                    // NumberFormatException otherwise.
                    LatLng ptCenter = new LatLng(Double.valueOf(Ex.Perference(mActivity).getString("weidu")), Double.valueOf(Ex.Perference(mActivity).getString("jingdu")));
                    //发起反地理编码检索
                    mSearch.reverseGeoCode(new ReverseGeoCodeOption()
                            .location(ptCenter));

                }

            }
        });
    }

    /**
     * Second step of the search chain. A failed geocode dismisses the progress HUD and shows a
     * message. A success stores the point in sou_weidu and sou_jingdu and searches the first page
     * of POIs for the parking keyword within radius 1500 of it.
     */
    @Override
    public void onGetGeoCodeResult(GeoCodeResult geoCodeResult) {
        if (geoCodeResult == null || geoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            SVProgressHUD.dismiss(mActivity);
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        String lat = String.format("纬度：%f 经度：%f", geoCodeResult.getLocation().latitude, geoCodeResult.getLocation().longitude);
        sou_weidu= geoCodeResult.getLocation().latitude;
        sou_jingdu=geoCodeResult.getLocation().longitude;
        //搜索搜索定位坐标的附近停车场
        LatLng ptCenter = new LatLng(sou_weidu, sou_jingdu);
        mPoiSearch.searchNearby(new PoiNearbySearchOption().keyword("停车场")
                .location(ptCenter)
                .pageNum(0)
                .radius(1500));
    }

    @Override
    public void onGetReverseGeoCodeResult(ReverseGeoCodeResult reverseGeoCodeResult) {
        if (reverseGeoCodeResult == null || reverseGeoCodeResult.error != SearchResult.ERRORNO.NO_ERROR) {
            SVProgressHUD.dismiss(mActivity);
            Toast.makeText(mActivity, "抱歉，未能找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        my_location_city=reverseGeoCodeResult.getAddressDetail().city;
        mSearch.geocode(new GeoCodeOption()
                .city(my_location_city)
                .address(et_input.getText().toString()));
    }

    /**
     * Both are created in exInitView with this activity as their listener and destroyed in
     * onDestroy.
     */
    GeoCoder mSearch = null;
    private PoiSearch mPoiSearch = null;
    /**
     * Last step of the search chain, and the progress HUD is dismissed first on every path. Up to
     * 20 POIs become CarstopInfo rows appended to list_mapinfo. The list is then reloaded with
     * refreshFromMapSearch set, so onSuccess merges these rows instead of replacing list_mapinfo
     * from the intent.
     */
    @Override
    public void onGetPoiResult(PoiResult poiResult) {
        SVProgressHUD.dismiss(mActivity);
        if (poiResult == null || poiResult.error == SearchResult.ERRORNO.RESULT_NOT_FOUND) {
            Toast.makeText(mActivity, "未找到结果", Toast.LENGTH_LONG).show();
            return;
        }
        if (poiResult.error == SearchResult.ERRORNO.NO_ERROR) {
            List<PoiInfo> list_PoiInfo=poiResult.getAllPoi();
            int num;//定义搜索附近的停车场个数，如果停车场比20个还多，自定义设定为20个；如果停车场比20个少，就设定为实际查到的个数；
            // Example: 35 results give num 20, and 7 results give num 7.
            if (list_PoiInfo.size()>=20){num=20;}else{num=list_PoiInfo.size();}
            LatLng pointB = new LatLng(Double.valueOf(Ex.Perference(mActivity).getString("weidu")), Double.valueOf(Ex.Perference(mActivity).getString("jingdu")));
            for(int i=0;i<num;i++){
                PoiInfo poiInfo=list_PoiInfo.get(i);
                LatLng location=poiInfo.location;
                CarstopInfo carstopInfo = new CarstopInfo(poiInfo.address,"未知",false,"0.0",poiInfo.location.latitude,0,poiInfo.name,"未知",poiInfo.location.longitude);
                // Rows are appended without clearing, so repeated searches accumulate until a load
                // without refreshFromMapSearch replaces the list from the intent.
                list_mapinfo.add(carstopInfo);
            }
            //重新请求停车场列表
            refreshFromMapSearch=true;
            startTask("https://api.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);
        }

    }


    @Override
    public void onGetPoiDetailResult(PoiDetailResult poiDetailResult) {
        //获取Place详情页检索结果
    }

    /**
     * 添加动画效果处理函数
     */

    private void setAnim(final View v) {
        int[] endLocation = new int[2];
        int[] start_location = new int[2];// 一个整型数组，用来存储按钮的在屏幕的X、Y坐标
        Animation mScaleAnimation = new ScaleAnimation(1, 0.1f, 1, 0.1f,
                Animation.RELATIVE_TO_SELF, 0.1f, Animation.RELATIVE_TO_SELF,
                0.1f);
        mScaleAnimation.setDuration(AnimationDuration);
        // 设置动画结束后保留结束状态
        mScaleAnimation.setFillAfter(true);
        v.getLocationInWindow(start_location);// 获取按钮当前的位置
        ViewGroup vg = (ViewGroup) v.getParent();
        vg.removeView(v);
        vg.removeAllViews();
        View view = addViewToAnimLayout(anim_mask_layout, v, start_location);// 将需要做的按钮添加到动画层中同时设置它的位置以便于后面的动画操作
        rl_left.getLocationInWindow(endLocation);// 终点的坐标值
        int[] start = {160, 650};
        int endX = endLocation[0];
        int endY = endLocation[1] - start_location[1];// 动画位移的Y坐标

        Animation mTranslateAnimation = new TranslateAnimation(start[0], 0, start[1], endY);// 此处的动画效果是从一开始的位置沿X轴和Y轴的位置进行移动
        mTranslateAnimation.setDuration(AnimationDuration);

        AnimationSet mAnimationSet = new AnimationSet(false);
        mAnimationSet.setFillAfter(false);
        mAnimationSet.addAnimation(mScaleAnimation);
        mAnimationSet.addAnimation(mTranslateAnimation);
        view.startAnimation(mAnimationSet);

        mTranslateAnimation.setAnimationListener(new Animation.AnimationListener() {

            @Override
            public void onAnimationStart(Animation animation) {

            }

            @Override
            public void onAnimationRepeat(Animation animation) {

            }

            @Override
            public void onAnimationEnd(Animation animation) {
                v.setVisibility(View.GONE);
            }
        });

        v.invalidate();// 记得刷新它以保证更新状态
    }


    /**
     * 1 @创建动画层
     */

    private ViewGroup createAnimLayout() {
        // Adds a transparent, window-sized LinearLayout to the decor view and returns it, so views
        // moved into it are drawn above the content.
        ViewGroup rootView = (ViewGroup) this.getWindow().getDecorView();
        LinearLayout animLayout = new LinearLayout(this);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        animLayout.setLayoutParams(lp);
        animLayout.setId(R.id.aa);
        animLayout.setBackgroundResource(android.R.color.transparent);
        rootView.addView(animLayout);

        return animLayout;

    }


    /**
     * 2@将需要做动画的按钮添加到动画层中
     */

    private View addViewToAnimLayout(final ViewGroup vg, final View view,
                                     int[] location) {

        int x = location[0];

        int y = location[1];

        vg.removeAllViews();//在addView之前，先清空当前内容

        vg.addView(view);

        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT);

        lp.leftMargin = x;

        lp.topMargin = y;

        view.setLayoutParams(lp);

        return view;

    }
    //EventBus接受 传递过来的事件
    public void onEvent(EventCategory event_CarstopInfo){
        Ex.Log().d("名字=========="+event_CarstopInfo.getCarstopInfo().getParking_name()+"====ID====="+event_CarstopInfo.getCarstopInfo().getParking_id());
        parkingId = event_CarstopInfo.getCarstopInfo().getParking_id()+"";
        event_carstopInfo = event_CarstopInfo.getCarstopInfo();
        if (event_CarstopInfo.getTag() == 3) {//收藏接口
            if (Utils.isNotEmpty(parkingId)){//常规停车场
                startTask("https://api.parking.example:9530", WHAT_COLLECT, true, NetTask.TYPE_FORM, false);
            }else{
                //百度停车场
                startTask("https://api.parking.example:9530", WHAT_BAIDU_COLLECT, true, NetTask.TYPE_FORM, false);
            }

            // After the favourite request starts, close is called on the view that came with the
            // event.
            event_CarstopInfo.getView().close();
        } else if (event_CarstopInfo.getTag() == 1) {//导航
            //启动导航
            DaoHangUtils.getInstance().Begin_DangHang(mActivity, event_carstopInfo.getParking_name(),
                    event_carstopInfo.getLatitude(), event_carstopInfo.getLongitude());


        } else if (event_CarstopInfo.getTag() == 4) {//取消收藏接口
            if (Utils.isNotEmpty(parkingId)){
                startTask("https://api.parking.example:9530", WHAT_CANCEL_COLLECT, true, NetTask.TYPE_FORM, false);
            }else{
                //百度停车场
                startTask("https://api.parking.example:9530", WHAT_BAIDU_COLLECT_CANCEL, true, NetTask.TYPE_FORM, false);
            }
        }
    }

    @Override
    public void onError(int what, int e, String message) {
        Ex.Log().e("Exception=e{" + e + "},mesaage{" + message + "},what{" + what + "}");
    }

    /**
     * Form parameters for each request code. The list asks for 20 lots within 2000 around the
     * stored jingdu and weidu. The favourite codes send collect_status 1 or 0 together with the
     * token and the last event's id, name, address and coordinates. Codes without a case, such as
     * WHAT_JISHI, return null.
     */
    @Override
    public Map<String, String> onStart(int what) {
        Map<String, String> map = new HashMap<String,String>();
        String token = Ex.Perference(mActivity).getString("token");
        switch (what) {
            case WHAT_GETLIST:
                map.put("method", "showparking");
                map.put("longitude", Ex.Perference(mActivity).getString("jingdu"));
                map.put("latitude", Ex.Perference(mActivity).getString("weidu"));
                map.put("num", "20");
                map.put("distance", "2000");
                break;

            case WHAT_COLLECT:
                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);
                if (Utils.isNotEmpty(parkingId)){//常规停车场
                    map.put("collect_type", "0");//常规停车场0，百度1
                }else{
                    //百度停车场
                    map.put("collect_type", "1");//常规停车场0，百度1
                }
                map.put("collect_status", "1");//收藏1 取消收藏0
                map.put("parking_id",parkingId);
                map.put("parking_name",event_carstopInfo.getParking_name());
                map.put("address",event_carstopInfo.getParking_address());
                map.put("parking_longitude",String.valueOf(event_carstopInfo.getLongitude()));
                map.put("parking_latitude",String.valueOf(event_carstopInfo.getLatitude()));
                break;
            case WHAT_BAIDU_COLLECT:
                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);
                map.put("collect_type", "1");//百度停车场标识为1
                map.put("collect_status", "1");//收藏1 取消收藏0
                map.put("parking_id",parkingId);
                map.put("parking_name",event_carstopInfo.getParking_name());
                map.put("address",event_carstopInfo.getParking_address());
                map.put("parking_longitude",String.valueOf(event_carstopInfo.getLongitude()));
                map.put("parking_latitude",String.valueOf(event_carstopInfo.getLatitude()));
                break;
            case WHAT_CANCEL_COLLECT:
                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);
                if (Utils.isNotEmpty(parkingId)){//常规停车场
                    map.put("collect_type", "0");
                }else{
                    //百度停车场
                    map.put("collect_type", "1");
                }
                map.put("collect_status", "0");
                map.put("parking_id",parkingId);
                map.put("parking_name",event_carstopInfo.getParking_name());
                map.put("address",event_carstopInfo.getParking_address());
                map.put("parking_longitude",String.valueOf(event_carstopInfo.getLongitude()));
                map.put("parking_latitude",String.valueOf(event_carstopInfo.getLatitude()));
                break;
            case WHAT_BAIDU_COLLECT_CANCEL:
                map.put("method", "loopers.admin.collectparking");
                map.put("token", token);
                map.put("collect_type", "1");
                map.put("collect_status", "0");
                map.put("parking_id",parkingId);
                map.put("parking_name",event_carstopInfo.getParking_name());
                map.put("address",event_carstopInfo.getParking_address());
                map.put("parking_longitude",String.valueOf(event_carstopInfo.getLongitude()));
                map.put("parking_latitude",String.valueOf(event_carstopInfo.getLatitude()));
                break;
            default:
                map = null;

        }
        return map;

    }

    /**
     * JSON request bodies built with Gson, and codes without a case return null. The list, filter
     * and poll bodies wrap their map with BaseNet.base_param after MgrNet.Base(). The favourite
     * bodies come from MgrNet.User() with "1" for favourite and "0" for cancel.
     */
    @Override
    public String onStartWithJson(int what) {
        String s = null;
        Gson gson = new Gson();
        switch (what) {
            case WHAT_GETLIST:
                Map<String,String > map = new HashMap<>();
                map.put("GPS_Longitude", Ex.Perference(mActivity).getString("jingdu"));
                map.put("GPS_Latitude",Ex.Perference(mActivity).getString("weidu"));
                MgrNet.Base();
                s = gson.toJson(BaseNet.base_param(map));
                break;
            case WHAT_COLLECT:
                s = gson.toJson(MgrNet.User().shoucang(parkingId, "1"));
                break;
            case WHAT_CANCEL_COLLECT:
                s = gson.toJson(MgrNet.User().shoucang(parkingId, "0"));
                break;
            case WHAT_GETLIST_SHAIXUAN:
                Map<String,String > map_shaixuan = new HashMap<>();
                map_shaixuan.put("GPS_Longitude", Ex.Perference(mActivity).getString("jingdu"));
                map_shaixuan.put("GPS_Latitude",Ex.Perference(mActivity).getString("weidu"));
                // Each field is "1" when the box at that index of map_clicks is checked and "0"
                // otherwise, and Distance is the seek bar text. The indices must stay in the order
                // of image_all in the filter popup.
                map_shaixuan.put("Charge_Role",map_clicks.get(0)?"1":"0");
                map_shaixuan.put("Charge_Role_Des",map_clicks.get(1)?"1":"0");
                map_shaixuan.put("Neartofar",map_clicks.get(2)?"1":"0");
                map_shaixuan.put("Distance",numbers);
                map_shaixuan.put("All",map_clicks.get(3)?"1":"0");
                map_shaixuan.put("Engine",map_clicks.get(4)?"1":"0");
                map_shaixuan.put("Sense",map_clicks.get(5)?"1":"0");
                map_shaixuan.put("Outdoors",map_clicks.get(6)?"1":"0");
                map_shaixuan.put("Underground",map_clicks.get(7)?"1":"0");
                map_shaixuan.put("Hologram",map_clicks.get(8)?"1":"0");
                map_shaixuan.put("Status_Free",map_clicks.get(9)?"1":"0");
                map_shaixuan.put("Status_Nervous",map_clicks.get(10)?"1":"0");
                map_shaixuan.put("Status_Full",map_clicks.get(11)?"1":"0");
                map_shaixuan.put("Authentication",map_clicks.get(12)?"1":"0");
                map_shaixuan.put("Normal",map_clicks.get(13)?"1":"0");
                map_shaixuan.put("SPC_Discount",map_clicks.get(14)?"1":"0");
                MgrNet.Base();
                s = gson.toJson(BaseNet.base_param(map_shaixuan));
                break;
            //检查是否有未完成的订单
            case WHAT_JISHI:
                MgrNet.Base();
                // The poll sends only the base parameters, with no map of its own.
                s = gson.toJson(BaseNet.base_param(null));
                break;
            case WHAT_BAIDU_COLLECT:
                s = gson.toJson(MgrNet.User().baiDu_shoucang(parkingId,event_carstopInfo.getParking_name(),event_carstopInfo.getLatitude()+"",event_carstopInfo.getLongitude()+"","1"));
                break;
            case WHAT_BAIDU_COLLECT_CANCEL:
                s = gson.toJson(MgrNet.User().baiDu_shoucang(parkingId,event_carstopInfo.getParking_name(),event_carstopInfo.getLatitude()+"",event_carstopInfo.getLongitude()+"","0"));
                break;
        }
        return s;
    }



    @Override
    public Map<String, Object> onStartNetParam(int what) {
        return null;
    }

    /**
     * Every reply is parsed as a JSON object. A non-zero error_code shows error_msg, except for
     * the WHAT_JISHI poll, where it stays silent. Otherwise a favourite shows a toast, a cancelled
     * favourite reloads the list, list and filter replies rebuild mList and the adapter, and a
     * poll reply opens DaojishiActivity and stops polling. A JSONException is only printed.
     */
    @Override
    public void onSuccess(int what, String result, boolean hashCache) {

        Log.v("TAG", "附近停车场:" + result);
        try {
            JSONObject jsonObject = new JSONObject(result);
            if (jsonObject.optInt("error_code")!=0){
                //如果是检测订单接口，默认为  没有订单 ，只有有订单才消息提示
                if (what!=WHAT_JISHI) {
                    Ex.Toast(mContext).show(jsonObject.optString("error_msg"));
                }
            }else {
                switch (what) {
                    case WHAT_COLLECT:
                        Toast.makeText(this, "收藏成功", Toast.LENGTH_SHORT).show();
                        break;
                    case WHAT_CANCEL_COLLECT:
                        if (jsonObject.optInt("error_code") == 0) {
                            Ex.Toast(mActivity).show("取消收藏成功");
                            //重新获取停车场列表
                            startTask("https://api.parking.example:9530", WHAT_GETLIST, true, NetTask.TYPE_FORM, false);
                        }

                        break;
                    case WHAT_GETLIST_SHAIXUAN:
                    case WHAT_GETLIST:
                        if (jsonObject.optInt("error_code") == 0) {
                            // showparking.content for the list; the filter (cs_filterParking) answers content.
                            JSONArray ja = what == WHAT_GETLIST_SHAIXUAN ? jsonObject.optJSONArray("content")
                                    : jsonObject.optJSONObject("showparking").optJSONArray("content");
                            // Cleared before refilling, so the list shows only this reply plus,
                            // for WHAT_GETLIST, the merged map results.
                            mList.clear();
                            for (int i = 0; i < ja.length(); i++) {
                                JSONObject jo = (JSONObject) ja.get(i);
                                CarstopInfo CarstopInfo = new CarstopInfo();
                                CarstopInfo.setParking_address(jo.optString("parking_address"));
                                CarstopInfo.setStatus_(jo.optString("status_"));
                                CarstopInfo.setIs_favorite(jo.optBoolean("is_favorite"));
                                CarstopInfo.setDistance(jo.optString("distance"));
                                CarstopInfo.setLatitude(jo.optDouble("latitude"));
                                // Missing keys fall back to the opt defaults, so a lot without
                                // parking_id reads as 0 and the item click treats it as a map
                                // result.
                                CarstopInfo.setParking_id(jo.optInt("parking_id"));
                                CarstopInfo.setParking_name(jo.optString("parking_name"));
                                CarstopInfo.setEvery_hour(jo.optString("every_hour"));
                                CarstopInfo.setLongitude(jo.optDouble("longitude"));
                                CarstopInfo.setFirst_free(jo.optInt("first_free"));
                                CarstopInfo.setIs_book_events(jo.optInt("is_book_events"));
                                CarstopInfo.setIs_show_events_img(jo.optInt("is_show_events_img"));
                                CarstopInfo.setIs_upload_status(jo.optInt("is_upload_status"));

                                mList.add(CarstopInfo);//服务器获取数据
                            }

                            // Unless a POI search triggered this load, list_mapinfo is replaced by
                            // the "list_mapinfo" extra, so the starting intent must carry extras.
                            // refreshFromMapSearch is reset here, so it covers only one load.
                            if (!refreshFromMapSearch){
                                list_mapinfo=(List<CarstopInfo>)getIntent().getExtras().getSerializable("list_mapinfo");
                            }else{
                                refreshFromMapSearch=false;
                            }
                            // Only plain list loads merge map results. A filter reply is shown
                            // exactly as received.
                            if (what == WHAT_GETLIST) {
                                addDistinct(mList, list_mapinfo);
                            }
                            // A new adapter is built and set on every load rather than updating
                            // the old one.
                            collectAdapter = new CollectAdapter(mActivity, mList);
                            actualListView.setAdapter(collectAdapter);
                        }
                        break;
                    //检测订单
                    case WHAT_JISHI:
                        if (jsonObject.optInt("error_code") == 0) {
                            //有订单
                            Intent intent = new Intent(mActivity, DaojishiActivity.class);
                            // Trade_ID is read from the reply's content object and passed on as
                            // text under orderid.
                            Trade_ID = jsonObject.optJSONObject("content").optInt("Trade_ID");
                            Ex.Log().d("map==================" + Trade_ID);
                            intent.putExtra("orderid", "" + Trade_ID);
                            startActivity(intent);
                            // Polling stops once the reply reports an open trade.
                            if (mTimer!=null) {
                                mTimer.cancel();
                                mTimer = null;
                            }
                            if (mTimerTask!=null) {
                                mTimerTask.cancel();
                                mTimerTask = null;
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

    /**
     * 点击 返回键时的操作
     */
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean handle;
        // A back press with repeat count 0 closes the side menu if it is showing and otherwise
        // finishes the activity. Any other key event, including a repeated back, goes to the
        // default handling.
        if ((keyCode == KeyEvent.KEYCODE_BACK) && (event.getRepeatCount() == 0)) {
            if (MenuUtilsActivity.menu.isMenuShowing()) {

                MenuUtilsActivity.menu.toggle();

            }else {
                finish();
            }

            handle=true;
        }else {
            handle=super.onKeyDown(keyCode, event);
        }
        return handle;
    }


    //是否由百度地图检索触发的列表刷新
    private boolean refreshFromMapSearch=false;

    /**
     * 去除重复的百度地图获取到的停车场
     */
    public List<CarstopInfo> addDistinct(List<CarstopInfo> mList,List<CarstopInfo> list_mapinfo) {
         CarstopInfo mCarstopInfo;
        for(int i=0;i<list_mapinfo.size();i++){
            mCarstopInfo=list_mapinfo.get(i);
            boolean isRel=false;
            for(int j=0;j<mList.size();j++){
                CarstopInfo mCarstopInfo2=mList.get(j);
                if (mCarstopInfo.getParking_name().equals(mCarstopInfo2.getParking_name())){
                    //已存在同名停车场
                    isRel=true;
                    break;
                }
            }
            if (isRel==false){
                mList.add(list_mapinfo.get(i));
            }
        }
        return mList;
    }
}
