// Stand-in for Baidu's place search (a server that can't be had here): a search in a city answers with the named
// places of the setting loopers.places (see Places) whose name holds the keyword; a nearby search answers those of
// them that lie within its radius of its location, one page (pageNum, from 0) of pageCapacity at a time.
package com.baidu.mapapi.search.poi;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.search.core.Places;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.ArrayList;
import java.util.List;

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
        List<PoiInfo> places = Places.matching(option.keyword);
        answer(new ArrayList<PoiInfo>(places.subList(0, Math.min(places.size(), option.pageCapacity))));
        return true;
    }

    public boolean searchNearby(PoiNearbySearchOption option) {
        List<PoiInfo> near = new ArrayList<PoiInfo>();
        for (PoiInfo place : Places.matching(option.keyword)) {
            if (DistanceUtil.getDistance(option.location, place.location) <= option.radius) {
                near.add(place);
            }
        }
        // pageNum counts from 0: page n holds the places after the first n pages
        int from = Math.min(near.size(), option.pageNum * option.pageCapacity);
        answer(new ArrayList<PoiInfo>(near.subList(from, Math.min(near.size(), from + option.pageCapacity))));
        return true;
    }

    // A successful search (with an empty list the app goes on with its own car parks).
    private void answer(List<PoiInfo> places) {
        final PoiResult result = new PoiResult(SearchResult.ERRORNO.NO_ERROR, places);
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
