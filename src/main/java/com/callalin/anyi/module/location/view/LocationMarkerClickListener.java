/*
 * Handles taps on map markers for LocationActivity: it reads the tapped Location from the marker's
 * extra bundle, shows its name in an info window, marks it checked in the activity's location list
 * and scrolls the list to it. It reads and writes the activity's baiduMap, locations, adapter and
 * listView fields directly.
 */
package com.callalin.anyi.module.location.view;

import android.view.LayoutInflater;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.model.LatLng;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.Location;

/**
 * 百度地图marker被点击：弹出位置名称，并在列表中选中该位置
 */
class LocationMarkerClickListener implements BaiduMap.OnMarkerClickListener {
	final LocationActivity activity;

	LocationMarkerClickListener(LocationActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onMarkerClick(Marker marker) {
		// 定位点的marker没有 extra info
		Location location = null;
		if (marker.getExtraInfo() != null) {
			location = (Location) marker.getExtraInfo().get("info");
		}
		if (location == null) {
			return true;
		}
		TextView textView = (TextView) LayoutInflater.from(activity).inflate(R.layout.layout_infowindow, null);
		textView.setText(location.getName());
		LatLng ll = new LatLng(location.getBaidu_latitude(), location.getBaidu_longitude());
		// The info window is anchored at the location's Baidu coordinates, shifted -80 on the y
		// axis.
		activity.baiduMap.showInfoWindow(new InfoWindow(textView, ll, -80));
		// index 从1开始，正好跳过列表头
		for (Location l : activity.locations) {
			// Items whose index equals the tapped one are checked and all others unchecked,
			// clearing any earlier selection.
			l.setIsChecked(l.getIndex() == location.getIndex());
		}
		activity.adapter.updateAll(activity.locations);
		activity.listView.getRefreshableView().setSelection(location.getIndex());
		return true;
	}
}
