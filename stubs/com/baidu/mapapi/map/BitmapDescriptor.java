// Stand-in for Baidu's marker image handle (a renderer that can't be had here): an icon, told apart by identity.
package com.baidu.mapapi.map;

public class BitmapDescriptor {
    private final int resourceId;

    BitmapDescriptor(int resourceId) {
        this.resourceId = resourceId;
    }

    /** The drawable the icon was made from; 0 for one drawn from a view. */
    public int getResourceId() {
        return resourceId;
    }

    public void recycle() {
    }
}
