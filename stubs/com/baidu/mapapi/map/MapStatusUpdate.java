// Stand-in for the Baidu map MapStatusUpdate, which no registry serves: a camera move (not drawn).
package com.baidu.mapapi.map;

public final class MapStatusUpdate {
    MapStatusUpdate() {
    }
}
