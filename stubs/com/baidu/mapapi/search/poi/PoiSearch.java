// Stand-in for Baidu's place search (a server that can't be had here): every search answers with no places.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.SearchResult;

import java.util.ArrayList;

public class PoiSearch {
    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetPoiSearchResultListener listener;

    public static PoiSearch newInstance() {
        return new PoiSearch();
    }

    public void setOnGetPoiSearchResultListener(OnGetPoiSearchResultListener listener) {
        this.listener = listener;
    }

    public boolean searchInCity(PoiCitySearchOption option) {
        answerNoPlaces();
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        answerNoPlaces();
        return true;
    }

    // A successful search with an empty list: the app then goes on with its own car parks.
    private void answerNoPlaces() {
        final PoiResult result = new PoiResult(SearchResult.ERRORNO.NO_ERROR, new ArrayList<PoiInfo>());
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetPoiResult(result);
                }
            }
        });
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
