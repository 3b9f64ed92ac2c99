// Stand-in for Baidu's my-location layer settings (the map SDK can't be had here): the app only names a mode.
package com.baidu.mapapi.map;

public class MyLocationConfiguration {
    public enum LocationMode {
        NORMAL
    }
}
