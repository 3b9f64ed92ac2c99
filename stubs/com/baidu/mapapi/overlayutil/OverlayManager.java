// Stand-in for the overlay helper of Baidu's map demo (not in the SDK jar): puts a group of overlays on a BaiduMap and takes them off.
package com.baidu.mapapi.overlayutil;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.Overlay;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.map.PolylineOptions;
import com.baidu.mapapi.model.LatLng;
import com.baidu.mapapi.search.core.RouteLine;
import com.baidu.mapapi.search.core.RouteStep;

import java.util.ArrayList;
import java.util.List;

public abstract class OverlayManager {
    protected BaiduMap mBaiduMap;
    private final List<Overlay> overlays = new ArrayList<Overlay>();

    public OverlayManager(BaiduMap baiduMap) {
        mBaiduMap = baiduMap;
    }

    public abstract List<OverlayOptions> getOverlayOptions();

    public void addToMap() {
        removeFromMap();
        for (OverlayOptions options : getOverlayOptions()) {
            overlays.add(mBaiduMap.addOverlay(options));
        }
    }

    public void removeFromMap() {
        for (Overlay overlay : overlays) {
            overlay.remove();
        }
        overlays.clear();
    }

    // Centres the map on the middle of the points the overlays cover (the zoom stays as it is).
    public void zoomToSpan() {
        List<LatLng> points = new ArrayList<LatLng>();
        for (OverlayOptions options : getOverlayOptions()) {
            if (options instanceof MarkerOptions) {
                points.add(((MarkerOptions) options).getPosition());
            } else if (options instanceof PolylineOptions) {
                points.addAll(((PolylineOptions) options).getPoints());
            }
        }
        if (points.isEmpty()) {
            return;
        }
        double minLat = 90, maxLat = -90, minLng = 180, maxLng = -180;
        for (LatLng p : points) {
            minLat = Math.min(minLat, p.latitude);
            maxLat = Math.max(maxLat, p.latitude);
            minLng = Math.min(minLng, p.longitude);
            maxLng = Math.max(maxLng, p.longitude);
        }
        mBaiduMap.setMapStatus(MapStatusUpdateFactory.newLatLng(new LatLng((minLat + maxLat) / 2, (minLng + maxLng) / 2)));
    }

    // A route is drawn as one line through all its steps, with the start and end icons (when given) at its ends.
    static List<OverlayOptions> routeOptions(RouteLine<? extends RouteStep> line, BitmapDescriptor start, BitmapDescriptor end) {
        List<OverlayOptions> options = new ArrayList<OverlayOptions>();
        if (line == null) {
            return options;
        }
        List<LatLng> points = new ArrayList<LatLng>();
        for (RouteStep step : line.getAllStep()) {
            points.addAll(step.getWayPoints());
        }
        if (points.isEmpty()) {
            return options;
        }
        options.add(new PolylineOptions().points(points));
        if (start != null) {
            options.add(new MarkerOptions().position(points.get(0)).icon(start));
        }
        if (end != null) {
            options.add(new MarkerOptions().position(points.get(points.size() - 1)).icon(end));
        }
        return options;
    }
}
