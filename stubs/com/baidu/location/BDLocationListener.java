// Stand-in for Baidu's location callback (a device that can't be had here): exactly the methods the app implements.
package com.baidu.location;

public interface BDLocationListener {
    void onReceiveLocation(BDLocation location);

    void onReceivePoi(BDLocation location);
}
