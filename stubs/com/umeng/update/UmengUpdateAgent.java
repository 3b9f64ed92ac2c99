// Stand-in for Umeng's update service (can't be had here): it never finds an update.
// The app's own version check (loopers.app.getappversion) is what offers updates.
package com.umeng.update;

import android.content.Context;

public class UmengUpdateAgent {
    private static boolean onlyWifi = true;

    public static void setUpdateOnlyWifi(boolean only) {
        onlyWifi = only;
    }

    public static void update(Context context) {
    }
}
