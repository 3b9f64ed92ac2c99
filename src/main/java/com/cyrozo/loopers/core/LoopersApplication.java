/*
 * Process-wide Application that, when the app starts, sets up the crash manager, the map SDK,
 * analytics encryption, the image loader, device info and update checks. It also exposes a static
 * handle through which the stored user id and session token are read. BaseNet and UserNet call
 * getInstance for these values, so they rely on onCreate having run and assigned instance.
 */
package com.cyrozo.loopers.core;

import android.app.Application;

import java.io.IOException;
import java.net.HttpURLConnection;

import com.baidu.mapapi.SDKInitializer;
import com.example.library.utils.Ex;
import com.example.library.utils.ZTDeviceUtil;
import com.nostra13.universalimageloader.cache.disc.naming.Md5FileNameGenerator;
import com.nostra13.universalimageloader.cache.memory.impl.UsingFreqLimitedMemoryCache;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.nostra13.universalimageloader.core.download.BaseImageDownloader;
import com.cyrozo.loopers.base.NetTask;
import com.cyrozo.loopers.mgr.MgrCrashHandler;
import com.umeng.analytics.AnalyticsConfig;
import com.umeng.update.UmengUpdateAgent;

public class LoopersApplication extends Application {

    private volatile static LoopersApplication instance = null;

    /**
     * Double-checked lazy getter; the volatile field makes the assignment visible across threads.
     * Once onCreate has stored the framework-created object, the lazy branch is never taken.
     */
    public static LoopersApplication getInstance() {
        if (instance == null) {
            synchronized (LoopersApplication.class) {
                if (instance == null) {
                    instance = new LoopersApplication();
                }
            }
        }
        return instance;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        MgrCrashHandler.getInstance(getApplicationContext()).init();
        SDKInitializer.initialize(this);
        AnalyticsConfig.enableEncrypt(true);

        // Assigned before initImageLoader and the later setup calls, so code reached from them
        // through getInstance already gets this object.
        instance = this;
        initImageLoader();
        ZTDeviceUtil.initDeviceInfo(this);
        UmengUpdateAgent.setUpdateOnlyWifi(false);
        UmengUpdateAgent.update(this);
    }

    // 初始化图片加载类
    private void initImageLoader() {

        // Memory cache is capped at 2 * 1024 * 1024 = 2,097,152 bytes, memory-cached images are
        // limited to 480x800, five download threads run one step below normal priority, and only
        // one size per image is kept in memory.
        ImageLoaderConfiguration config = new ImageLoaderConfiguration.Builder(
                this).memoryCacheExtraOptions(480, 800)
                .threadPoolSize(5).threadPriority(Thread.NORM_PRIORITY - 1)
                .denyCacheImageMultipleSizesInMemory()
                .memoryCache(new UsingFreqLimitedMemoryCache(2 * 1024 * 1024))
                .discCacheFileNameGenerator(new Md5FileNameGenerator())
                .defaultDisplayImageOptions(DisplayImageOptions.createSimple())
                .imageDownloader(new BaseImageDownloader(this) {
                    @Override
                    protected HttpURLConnection createConnection(String url, Object extra) throws IOException {
                        // Every image URL is first passed through NetTask.serverUrl before the
                        // connection opens, so display calls can supply any form that method
                        // accepts.
                        return super.createConnection(NetTask.serverUrl(url), extra);
                    }
                })
                .build();

        ImageLoader.getInstance().init(config);

    }

    public String getUserId_2() {
        // Both values come from the same preference store via Ex.Perference, so the user_id and
        // token keys must already be written there before request maps are built.
        return Ex.Perference(this).getString("user_id");
    }

    public String getSessionId() {
        return Ex.Perference(this).getString("token");
    }
}
