/*
 * Tapping the map closes the info window opened by MarkerClickListener; a POI tap returns false
 * and does nothing else.
 */
package com.callalin.anyi.module.community.view;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapPoi;
import com.baidu.mapapi.model.LatLng;

/**
 * 地图上的监听
 */

class MapClickListener implements BaiduMap.OnMapClickListener {
  final CommunityActivity activity;

  MapClickListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onMapClick(LatLng latLng) {
    activity.baiduMap.hideInfoWindow();
  }

  @Override
  public boolean onMapPoiClick(MapPoi mapPoi) {
    return false;
  }
}
