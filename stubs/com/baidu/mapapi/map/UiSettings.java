// Stand-in for the Baidu map UiSettings, which no registry serves: compass settings of the in-memory map (not drawn).
package com.baidu.mapapi.map;

import android.graphics.Point;

public class UiSettings {

    public void setCompassEnabled(boolean enabled) {
    }

    public void setCompassPosition(Point position) {
    }
}
