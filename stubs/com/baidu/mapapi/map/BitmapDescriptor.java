// Stand-in for the Baidu map BitmapDescriptor, which no registry serves: a marker icon (not drawn).
package com.baidu.mapapi.map;

public final class BitmapDescriptor {
    BitmapDescriptor() {
    }
}
