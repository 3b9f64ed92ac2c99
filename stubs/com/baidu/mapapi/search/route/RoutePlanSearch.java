// Stand-in for Baidu's route planner (a server that can't be had here): a walk is one straight step from start to end.
package com.baidu.mapapi.search.route;

import android.os.Handler;
import android.os.Looper;

import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteStep;
import com.baidu.mapapi.search.core.SearchResult;
import com.baidu.mapapi.utils.DistanceUtil;

import java.util.Arrays;
import java.util.Collections;

public class RoutePlanSearch {
    private static final double WALKING_SPEED = 1.2; // metres per second

    private final Handler handler = new Handler(Looper.getMainLooper());
    private OnGetRoutePlanResultListener listener;

    public static RoutePlanSearch newInstance() {
        return new RoutePlanSearch();
    }

    public void setOnGetRoutePlanResultListener(OnGetRoutePlanResultListener listener) {
        this.listener = listener;
    }

    public boolean walkingSearch(WalkingRoutePlanOption option) {
        LatLng start = option.from.getLocation();
        LatLng end = option.to.getLocation();
        double metres = DistanceUtil.getDistance(start, end);
        // Unlike Baidu's planner, which gets a real route from its server, distance and time come
        // from the straight line and a fixed speed: 600 m gives a step of 600 m and 500 s.
        RouteStep step = new RouteStep(Arrays.asList(start, end),
                (int) Math.round(metres), (int) Math.round(metres / WALKING_SPEED));
        WalkingRouteLine line = new WalkingRouteLine(Collections.singletonList(step));
        final WalkingRouteResult result =
                new WalkingRouteResult(SearchResult.ERRORNO.NO_ERROR, Collections.singletonList(line));
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onGetWalkingRouteResult(result);
                }
            }
        });
        return true;
    }

    public void destroy() {
        listener = null;
        handler.removeCallbacksAndMessages(null);
    }
}
