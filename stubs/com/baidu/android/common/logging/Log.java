// Stand-in for the log helper of Baidu's push/location jars (they can't be had here): passes through to android.util.Log.
package com.baidu.android.common.logging;

public class Log {
    public static void d(String tag, String msg) {
        android.util.Log.d(tag, msg);
    }

    public static void v(String tag, String msg) {
        android.util.Log.v(tag, msg);
    }
}
