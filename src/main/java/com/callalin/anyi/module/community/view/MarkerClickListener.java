/*
 * Shows an info window for a tapped nearby-community marker and highlights the matching list row.
 * The NearCommunity comes from the marker's "info" extra set in addNearCommunityMarkers. Markers
 * without that extra, such as the position marker, only trigger an adapter refresh.
 */
package com.callalin.anyi.module.community.view;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.NearCommunity;

/**
 * 百度地图marker被点击
 */

class MarkerClickListener implements BaiduMap.OnMarkerClickListener {
  final CommunityActivity activity;

  MarkerClickListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public boolean onMarkerClick(Marker marker) {
    NearCommunity nearCommunity = null;
    if (marker.getExtraInfo() != null) {
      nearCommunity = (NearCommunity) marker.getExtraInfo().get("info");
    }
    if (nearCommunity != null) {
      TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout
          .layout_infowindow, null);
      // The text reads name(count); for example, a community with 3 on-sale items reads "Name(3)".
      // The window sits 80 above the point.
      textView.setText(nearCommunity.getName() + "(" + nearCommunity.getOnsale_item_count() + ")");
      LatLng ll = new LatLng(nearCommunity.getMain_baidu_latitude(),
          nearCommunity.getMain_baidu_longitude());
      activity.infoWindow = new InfoWindow(textView, ll, -80);
      activity.baiduMap.showInfoWindow(activity.infoWindow);
      // Every row is unchecked first, so only the tapped community stays highlighted.
      for (Community community : activity.communities) {
        community.setIsChecked(false);
      }
      for (int i = 0; i < activity.communities.size(); i++) {
        // Rows with order number -1 are never matched, so only numbered nearby rows get checked,
        // and the list scrolls with setSelection(i + 1).
        if (nearCommunity.getId() == activity.communities.get(i).getCommunity_id() && activity
            .communities.get(i).getOrder_no() != -1) {
          activity.communities.get(i).setIsChecked(true);
          activity.pinnedListView.setSelection(i + 1);
        }
      }
    }
    activity.adapter.updateAll(activity.communities);
    // Returning true marks the click as handled.
    return true;
  }
}
