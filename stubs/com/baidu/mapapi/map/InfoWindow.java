// Stand-in for Baidu's info window (the map SDK can't be had here): the app only declares fields of this type.
package com.baidu.mapapi.map;

public class InfoWindow {
}
