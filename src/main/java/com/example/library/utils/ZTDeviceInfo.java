package com.example.library.utils;

/** What ZTDeviceUtil.initDeviceInfo found out about the app and the device. */
public class ZTDeviceInfo {
    private static final ZTDeviceInfo instance = new ZTDeviceInfo();
    private String appVersionName = "";

    public static ZTDeviceInfo getInstance() {
        return instance;
    }

    public String getAppVersionName() {
        return appVersionName;
    }

    void setAppVersionName(String appVersionName) {
        this.appVersionName = appVersionName;
    }
}
