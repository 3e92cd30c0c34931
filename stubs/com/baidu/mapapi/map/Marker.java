// Stand-in for the Baidu map Marker, which no registry serves: a point marker on the in-memory map.
package com.baidu.mapapi.map;

import com.baidu.mapapi.model.LatLng;

public final class Marker extends Overlay {

    private final LatLng position;

    Marker(BaiduMap map, MarkerOptions options) {
        super(map);
        position = options.position;
    }

    public LatLng getPosition() {
        return position;
    }
}
