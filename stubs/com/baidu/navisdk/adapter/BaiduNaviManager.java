// Stand-in for Baidu's navigation engine (navigation can't be had here): init always succeeds, and a launched
// route plan of two or more points goes straight to the navigator callback, posted on the main looper.
package com.baidu.navisdk.adapter;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.List;

public class BaiduNaviManager {
    private static final BaiduNaviManager instance = new BaiduNaviManager();
    private static boolean naviInited;

    public interface NaviInitListener {
        void onAuthResult(int status, String msg);

        void initStart();

        void initSuccess();

        void initFailed();
    }

    public interface RoutePlanListener {
        void onJumpToNavigator();

        void onRoutePlanFailed();
    }

    public static BaiduNaviManager getInstance() {
        return instance;
    }

    public static boolean isNaviInited() {
        return naviInited;
    }

    // There are no native libraries to load.
    public void setNativeLibraryPath(String path) {
    }

    // Runs at once on the caller's thread: start, key check passed (status 0), success.
    public void init(Activity activity, String sdcardRootPath, String appFolderName,
                     NaviInitListener listener, BNOuterTTSPlayerCallback ttsCallback) {
        listener.initStart();
        listener.onAuthResult(0, "");
        naviInited = true;
        listener.initSuccess();
    }

    public boolean launchNavigator(Activity activity, List<BNRoutePlanNode> nodes, int preference,
                                   boolean isGPSNav, final RoutePlanListener listener) {
        if (!naviInited || nodes == null || nodes.size() < 2) {
            return false;
        }
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                listener.onJumpToNavigator();
            }
        });
        return true;
    }
}
