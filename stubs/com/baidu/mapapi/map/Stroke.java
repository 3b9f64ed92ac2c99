// Stand-in for Baidu's border style (the map SDK can't be had here): width and colour of a polygon's edge.
package com.baidu.mapapi.map;

public class Stroke {
    public final int strokeWidth;
    public final int color;

    public Stroke(int width, int color) {
        this.strokeWidth = width;
        this.color = color;
    }
}
