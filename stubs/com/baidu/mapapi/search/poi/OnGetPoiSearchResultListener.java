// Stand-in for Baidu's place search callback (its servers can't be had here): exactly the two methods the app implements.
package com.baidu.mapapi.search.poi;

public interface OnGetPoiSearchResultListener {
    void onGetPoiResult(PoiResult result);

    void onGetPoiDetailResult(PoiDetailResult result);
}
