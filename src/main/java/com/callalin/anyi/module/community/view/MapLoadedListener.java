/*
 * Once the map has loaded, moves the compass to 60 from the right edge and 60 from the top; on a
 * screen width of 1080 that gives (1020, 60).
 */
package com.callalin.anyi.module.community.view;

import android.graphics.Point;

import com.baidu.mapapi.map.BaiduMap;

import common.utils.ScreenUtils;

/**
 * 百度地图加载完毕的Listener
 */

class MapLoadedListener implements BaiduMap.OnMapLoadedCallback {
  final CommunityActivity activity;

  MapLoadedListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMapLoaded() {
    activity.baiduMap.getUiSettings().setCompassPosition(new Point(ScreenUtils.getScreenWidth
        (activity) - 60, 60));
  }
}
