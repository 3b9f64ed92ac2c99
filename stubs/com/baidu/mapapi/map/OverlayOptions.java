// Stand-in for Baidu's overlay options (the map SDK can't be had here): what an overlay is made from.
package com.baidu.mapapi.map;

public abstract class OverlayOptions {
    abstract Overlay toOverlay();
}
