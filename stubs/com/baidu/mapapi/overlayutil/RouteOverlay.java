// Part of the stand-in for the route overlays of Baidu's map demo (not in the SDK jar): what the walking and driving
// overlays share. A route is drawn as one line through all its steps, with the start and end icons (when given) at its ends.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

abstract class RouteOverlay extends OverlayManager {
    RouteLine<? extends RouteStep> routeLine;

    RouteOverlay(BaiduMap baiduMap) {
        super(baiduMap);
    }

    public BitmapDescriptor getStartMarker() {
        return null;
    }

    public BitmapDescriptor getTerminalMarker() {
        return null;
    }

    @Override
    public List<OverlayOptions> getOverlayOptions() {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (routeLine == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (RouteStep step : routeLine.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        if (points.isEmpty()) {
            return options;
        }
        options.add(new PolylineOptions().points(points));
        BitmapDescriptor start = getStartMarker();
        BitmapDescriptor end = getTerminalMarker();
        if (start != null) {
            options.add(new MarkerOptions().position(points.get(0)).icon(start));
        }
        if (end != null) {
            options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(end));
        }
        return options;
    }
}
