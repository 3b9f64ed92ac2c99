// Stand-in for Baidu's map camera state (a renderer that can't be had here): the centre and zoom level.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public class MapStatus {
    public final LatLng target;
    public final float zoom;

    MapStatus(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    public static class Builder {
        private LatLng target;
        private float zoom = Float.NaN;

        public Builder zoom(float zoom) {
            this.zoom = zoom;
            return this;
        }

        // A part left unset keeps the map's current value when the status is applied.
        public MapStatus build() {
            return new MapStatus(target, zoom);
        }
    }
}
