/*
 * Once the map has loaded, places the compass 60 pixels in from the right edge and 60 down, based
 * on the screen width. On a 1080-pixel-wide screen it lands at (1020, 60).
 */
package com.callalin.anyi.module.location.view;

import android.content.Context;
import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;

import common.utils.ScreenUtils;

class LocationMapLoadedListener implements BaiduMap.OnMapLoadedCallback {
    final LocationActivity activity;

    LocationMapLoadedListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onMapLoaded() {
        activity.baiduMap.getUiSettings().setCompassPosition(new Point(ScreenUtils.getScreenWidth((Context)
                activity) - 60, 60));
    }


}
