/*
 * Scales a 0..255 brightness to the window's 0..1 float and applies it to this activity's window
 * only; for example, 128 gives about 0.5.
 */
package com.example.library.utils;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

public class ScreenUtils {
    /** Sets the brightness of this activity's window, 0 (dark) .. 255 (full). */
    public static void setScreenBrightness(Activity activity, int brightness) {
        Window window = activity.getWindow();
        WindowManager.LayoutParams params = window.getAttributes();
        params.screenBrightness = brightness / 255f;
        window.setAttributes(params);
    }
}
