package com.cyrozo.loopers.util;

import android.content.Context;
import android.content.pm.PackageManager;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import org.json.JSONArray;

import java.util.regex.Pattern;

public class Utils {
    private static final Pattern MOBILE = Pattern.compile("^1\\d{10}$");
    private static final Pattern CHINESE = Pattern.compile("[\\u4e00-\\u9fa5]");

    /**
     * False for null, an empty text, an empty JSONArray and the id 0 (as a number or as the text "0":
     * the car parks of Baidu's search carry no id of ours).
     */
    public static boolean isNotEmpty(Object o) {
        if (o == null) {
            return false;
        }
        if (o instanceof Number) {
            return ((Number) o).doubleValue() != 0;
        }
        if (o instanceof JSONArray) {
            return ((JSONArray) o).length() > 0;
        }
        if (o instanceof CharSequence) {
            String s = o.toString();
            return s.length() > 0 && !s.equals("0");
        }
        return true;
    }

    public static boolean isMobile(String phone) {
        return phone != null && MOBILE.matcher(phone).matches();
    }

    public static boolean isContainChinese(String s) {
        return s != null && CHINESE.matcher(s).find();
    }

    /** The plate after its province sign must begin with a letter. */
    public static boolean checkFirst(String plate) {
        return plate != null && plate.length() > 0 && Character.isLetter(plate.charAt(0))
                && plate.charAt(0) < 128;
    }

    public static void hideSoftInput(Context context, View view) {
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    public static String getAppVersionName(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
