/*
 * Starts turn-by-turn navigation from the stored current position to a chosen destination.
 * Begin_DangHang saves the calling activity, makes sure an app folder exists on external storage,
 * and initializes the navigation SDK with that folder. If the SDK then reports it is initialized,
 * it builds a start node from preferences and an end node from the arguments, and launches route
 * planning. When planning is ready, DemoRoutePlanListener opens BNDemoGuideActivity with the
 * destination node in its extras. Every step reads the same static activity field, so callbacks
 * use whichever activity was passed most recently.
 */
package com.cyrozo.loopers.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Environment;
import android.widget.Toast;

import com.baidu.navisdk.adapter.BNOuterTTSPlayerCallback;
import com.baidu.navisdk.adapter.BNRoutePlanNode;
import com.baidu.navisdk.adapter.BaiduNaviManager;
import com.example.library.utils.Ex;
import com.cyrozo.loopers.ui.map.BNDemoGuideActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

/**
 * 导航核心工具类
 */

public class DaoHangUtils {

    /**
     * Set on each Begin_DangHang call and read later by the SDK init callbacks and the route
     * listener.
     */
    private static Activity mActivity;
    private static final String APP_FOLDER_NAME = "Loopers";
    /**
     * External storage root, filled by initDirs; it stays null when storage is not mounted, and
     * then initNavi is skipped.
     */
    private String mSDCardPath = null;

    /**
     * Written in onAuthResult and read only when the posted Runnable runs on the UI thread.
     */
    String authinfo = null;

    /**
     * volatile so that the double-checked locking in getInstance hands other threads a fully built
     * instance.
     */
    private static volatile DaoHangUtils instance = null;

    public static final String ROUTE_PLAN_NODE = "routePlanNode";

    /**
     * The outer check avoids locking once the instance exists; the inner check stops two threads
     * that both saw null from creating two instances.
     */
    public static DaoHangUtils getInstance() {
        if (instance == null) {
            synchronized (DaoHangUtils.class) {
                if (instance == null) {
                    instance = new DaoHangUtils();
                }
            }
        }
        return instance;
    }

    //开始导航
    public void Begin_DangHang(Activity activity, String name, double weidu, double jingdu){
        // Must be stored before initDirs and initNavi, because the SDK init and its callbacks use
        // it.
        mActivity=activity;
        if (initDirs()) {
            initNavi();
        }
        Ex.Toast(mActivity).show("开始导航.........................");
        // If the SDK does not report itself initialized at this moment, no route is planned and
        // only the toast above appears.
        if (BaiduNaviManager.isNaviInited()) //判断百度是否初始化
            routeplanToNavi(BNRoutePlanNode.CoordinateType.WGS84, name, weidu, jingdu);
    }

    /**
     * Returns false when storage is not mounted or mkdir throws; otherwise returns true, whether
     * the folder already existed or was just created.
     */
    private boolean initDirs() {
        boolean Is_Usable = false;
        mSDCardPath = getSdcardDir();
        if (mSDCardPath == null) {
            return Is_Usable;
        }
        File f = new File(mSDCardPath, APP_FOLDER_NAME);
        if (!f.exists()) {
            try {
                f.mkdir();
            } catch (Exception e) {
                e.printStackTrace();
                return Is_Usable;
            }
        }
        Is_Usable=true;
        return Is_Usable;
    }

    /**
     * 内部TTS播报状态回传handler
     */

    private BNOuterTTSPlayerCallback mTTSCallback = new BNOuterTTSPlayerCallback() {

        @Override
        public void stopTTS() {
        }

        @Override
        public void resumeTTS() {
        }

        @Override
        public void releaseTTSPlayer() {
        }

        // Ignores the text and the preemption flag and returns 0; every method of this callback
        // does nothing.
        @Override
        public int playTTSText(String speech, int bPreempt) {

            return 0;
        }

        @Override
        public void phoneHangUp() {
        }

        @Override
        public void phoneCalling() {
        }

        @Override
        public void pauseTTS() {
        }

        @Override
        public void initTTSPlayer() {
        }

        @Override
        public int getTTSState() {

            return 0;
        }
    };

    /**
     * 导航初始化，验证
     */

    private void initNavi() {

        // Points the SDK at a native-library folder under the external storage root, set before
        // init is called.
        BaiduNaviManager.getInstance().setNativeLibraryPath(mSDCardPath + "/BaiduNaviSDK_SO");
        BaiduNaviManager.getInstance().init(mActivity, mSDCardPath, APP_FOLDER_NAME, new BaiduNaviManager.NaviInitListener() {

            @Override
            public void onAuthResult(int status, String msg) {
                // Status 0 means the key check passed; any other status appends the SDK's message
                // to the failure text.
                if (0 == status) {
                    authinfo = "key校验成功!";
                } else {
                    authinfo = "key校验失败, " + msg;
                }
                mActivity.runOnUiThread(new Runnable() {

                    @Override
                    public void run() {
                        Toast.makeText(mActivity, authinfo, Toast.LENGTH_LONG).show();
                    }
                });
            }
            //sdk初始化成功后回调该方法
            @Override
            public void initSuccess() {
                Toast.makeText(mActivity, "百度导航引擎初始化成功", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void initStart() {
                Toast.makeText(mActivity, "百度导航引擎初始化开始", Toast.LENGTH_SHORT).show();
            }

            @Override
            public void initFailed() {
                Toast.makeText(mActivity, "百度导航引擎初始化失败", Toast.LENGTH_SHORT).show();
            }

        }

                , null);

    }

    /**
     * Only the MEDIA_MOUNTED state (compared case-insensitively) yields the root path; any other
     * storage state yields null.
     */
    private String getSdcardDir() {
        if (Environment.getExternalStorageState().equalsIgnoreCase(
                Environment.MEDIA_MOUNTED)) {
            return Environment.getExternalStorageDirectory().toString();
        }
        return null;
    }

    //算路设置起、终点，算路偏好，发起算路操作，算路成功后通过Intent跳转至导航过程页面,坐标系类型、算路偏好以及起终点参数进行算路，算路完毕后在算路回调接口中进行跳转至导航过程页面的操作
    //起点是定位存下的当前位置，终点是所选的停车场
    private void routeplanToNavi(BNRoutePlanNode.CoordinateType coType, String name, double weidu, double jingdu) {
        // The start coordinates are stored as strings under "jingdu" and "weidu" and parsed here,
        // so a value that is not a number makes parseDouble throw; both nodes pass jingdu first
        // and weidu second.
        BNRoutePlanNode sNode = new BNRoutePlanNode(Double.parseDouble(Ex.Perference(mActivity).getString("jingdu")),
                Double.parseDouble(Ex.Perference(mActivity).getString("weidu")), null, null, coType);
        // The destination carries the display name, no description, and the coordinate type chosen
        // by Begin_DangHang (WGS84).
        BNRoutePlanNode eNode = new BNRoutePlanNode(jingdu, weidu, name, null, coType);
        List<BNRoutePlanNode> list = new ArrayList<BNRoutePlanNode>();
        list.add(sNode);
        list.add(eNode);
        // The list order matters: the start node first, then the end node; eNode is handed to the
        // listener so it can be forwarded to the guide screen.
        BaiduNaviManager.getInstance().launchNavigator(mActivity, list, 1, true, new DemoRoutePlanListener(eNode));
    }

    //算路成功后通过Intent跳转至导航过程页面,直接进行实时导航
    public class DemoRoutePlanListener implements BaiduNaviManager.RoutePlanListener {

        private BNRoutePlanNode mBNRoutePlanNode = null;

        public DemoRoutePlanListener(BNRoutePlanNode node) {
            mBNRoutePlanNode = node;
        }

        @Override
        public void onJumpToNavigator() {
            Intent intent = new Intent(mActivity, BNDemoGuideActivity.class);
            Bundle bundle = new Bundle();
            // The node goes in as a Serializable under ROUTE_PLAN_NODE, the key
            // BNDemoGuideActivity is given.
            bundle.putSerializable(ROUTE_PLAN_NODE, mBNRoutePlanNode);
            intent.putExtras(bundle);
            mActivity.startActivity(intent);

        }

        /**
         * On a failed route plan nothing happens, so the user sees only the earlier toasts.
         */
        @Override
        public void onRoutePlanFailed() {
        }
    }

}
