// Stand-in for Umeng's analytics SDK (an analytics service can't be had here): it sends nothing.
package com.umeng.analytics;

public class AnalyticsConfig {
    private static boolean encrypt;

    public static void enableEncrypt(boolean enable) {
        encrypt = enable;
    }
}
