/*
 * Reads the app's version name from the package manager into the ZTDeviceInfo singleton. A null
 * name is stored as an empty text, and a package that is not found is only logged.
 */
package com.example.library.utils;

import android.content.Context;
import android.content.pm.PackageManager;

public class ZTDeviceUtil {
    public static void initDeviceInfo(Context context) {
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            ZTDeviceInfo.getInstance().setAppVersionName(name == null ? "" : name);
        } catch (PackageManager.NameNotFoundException e) {
            Ex.Log().e("initDeviceInfo", e.toString());
        }
    }
}
