/*
 * Holds the server endpoints as compile-time strings. Each script constant is APP_URL plus a
 * script name, so changing APP_URL moves every endpoint built from it. APP_URL2 and URL are
 * standalone addresses not used to build the others.
 */
package com.cyrozo.loopers.core;

public class LpConstants {
    public static class URL {
        public static final String APP_URL2 = "https://www.service-a.example:9529";
        /**
         * Ends with a slash, which every concatenation below relies on; for example, LOGIN is this
         * base followed directly by cs_login.php.
         */
        public static final String APP_URL = "https://203.0.113.10/parking/server/bin/customer/";
        /**
         * These are constant expressions, so the Java compiler inlines the joined strings into
         * classes that read them; an edit here takes effect only once those classes are recompiled
         * too.
         */
        public static final String LOGIN = APP_URL + "cs_login.php";
        public static final String REGISTER = APP_URL + "cs_userReg.php";
        public static final String GET_CODE = APP_URL + "cs_SMS.php";
        public static final String GET_COLLECT = APP_URL + "cs_userFavorite.php";
        public static final String GET_BAIDU_COLLECT = APP_URL + "cs_userFavoriteForBaidu.php";
        public static final String GET_HISOREDER = APP_URL + "cs_searchTradeByUser.php";
        public static final String GET_LIST = APP_URL + "cs_listParking.php";
        public static final String GET_LIST_CONDITIONS = APP_URL + "cs_filterParking.php";
        public static final String CARSTOP_DETAILS = APP_URL + "cs_parkingDetail.php";
        public static final String HISTORY_ORDERDETAILS = APP_URL + "cs_tradeDetail.php";
        public static final String UPDATEINFO = APP_URL + "cs_userUpdate.php";
        public static final String UPDATE_ZHIFU = APP_URL + "cs_userPayPWset.php";
        public static final String PARKING_IMGDOWNLOAD = APP_URL + "cs_parkingImg.php";
        public static final String ISHAVEINFO = APP_URL + "cs_IsNoticed.php";
        public static final String PIC_UPLOAD = APP_URL + "cs_upload.php";
        public static final String IS_BUY = APP_URL + "cs_isTradeEnd.php";
        public static final String IS_GOBUY = APP_URL + "cs_isSweepedForPay.php";
        public static final String IS_JISHI = APP_URL + "cs_isTradeStart.php";
        public static final String NOTICE = APP_URL + "cs_userNotice.php";
        /**
         * Shares its name with the enclosing class, so inside this class an unqualified URL means
         * this string, while other code writes LpConstants.URL.URL.
         */
        public static final String URL = "https://www.service-b.example:9530";
        public static final String YUE = APP_URL+ "cs_userAccount.php";
    }
}
