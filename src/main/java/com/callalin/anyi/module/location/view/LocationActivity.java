/*
 * Finds the user's position, shows it on a Baidu map, and lists nearby locations both as rows and
 * as numbered map markers. Once permission is granted, LocationHelper returns a single fix through
 * LocationFetchListener, which centers the map and asks the presenter to search. The results come
 * back in showLocations. Tapping a row opens EditLocationActivity, and when that screen succeeds
 * its UnusedEventC makes this one finish. Pull-to-refresh and the fail and empty layouts all start
 * locating again.
 */
package com.callalin.anyi.module.location.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.callalin.anyi.R;
import com.callalin.anyi.adapter.LocationAdapter;
import com.callalin.anyi.bean.Location;
import com.callalin.anyi.module.location.presenter.LocationPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.event.UnusedEventC;
import common.utils.LocationHelper;
import common.utils.Logger;
import common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class LocationActivity extends BaseActivity implements LocationView {

	/**
	 * Matched in onRequestPermissionsResult to recognise the answer to the location permission
	 * request.
	 */
	private static final int REQUEST_CODE_LOCATION = 100;
	LocationPresenter presenter;
	/**
	 * Backs the adapter and is cleared and refilled in place, so the adapter keeps holding the
	 * same list object.
	 */
	List<Location> locations;
	LocationAdapter adapter;
	PullToRefreshListView listView;
	private MapView mapView;
	BaiduMap baiduMap;
	/**
	 * Camera move to the first fix at zoom 16; it stays null until a fix arrives, so back_point
	 * does nothing before then.
	 */
	private MapStatusUpdate lastStatusUpdate;

	private List<Marker> markers;
	private boolean fromHome;
	/**
	 * Set to false by the first fix, so the own-position marker and the camera move happen only
	 * once per activity.
	 */
	private boolean firstLocate = true;

	@Override
	public void initParmers() {
		fromHome = getIntent().getBooleanExtra("intent_key_is_from_homefragment", false);
		presenter = new LocationPresenter(this);
		locations = new ArrayList<>();
		adapter = new LocationAdapter(this, locations);
		markers = new ArrayList<>();
		// Paired with unregister in releaseOnDestory; the registration lets onEvent receive
		// UnusedEventC.
		EventBus.getDefault().register(this);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_location);
		listView = (PullToRefreshListView) findViewById(R.id.lv_location);
		mapView = (MapView) findViewById(R.id.bmapView);
	}

	@Override
	public void initValues() {
		initMap();
		setMarkerClickListener();
		initGlobalFrameLayout(new LocationReloadListener(this), new LocationEmptyListener(this), R.drawable
				.default_location);
		setOnClickListener(this, R.id.back_point);
		listView.setOnItemClickListener(new LocationItemClickListener(this));
		listView.setOnRefreshListener(new LocationRefreshListener(this));
		// Loading stays on screen until showLocations, onNetFail, a rejected fix or a denied
		// permission replaces it.
		showLoadingView();
		requestLocationPermission();
	}

	private void initMap() {
		mapView.showZoomControls(false);
		baiduMap = mapView.getMap();

		baiduMap.getUiSettings().setCompassEnabled(true);

		mapView.setScaleControlPosition(new Point(0, 0));
		baiduMap.setOnMapLoadedCallback(new LocationMapLoadedListener(this));
	}

	final void requestLocationPermission() {
		if (ContextCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager
				.PERMISSION_GRANTED) {
			startLocating();
		} else {
			// The rationale toast shows only when the system reports an earlier refusal; the
			// permission request is made in both cases.
			if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
				ToastUtils.showToast(this, "请授予app定位权限后重试");
			}
			ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION},
					REQUEST_CODE_LOCATION);
		}
	}

	final void startLocating() {
		// Each call asks for a single fix, so getting a fresh position means calling this again,
		// as pull-to-refresh does.
		LocationHelper.getInstance(this).requestLocationOnce(new LocationFetchListener(this));
	}

	@Override
	public void releaseOnDestory() {
		EventBus.getDefault().unregister(this);
		mapView.onDestroy();
	}

	@Override
	public void onClickable(int id) {
		switch (id) {
			case R.id.back_point:
				// back_point animates the map back to the first fix.
				if (lastStatusUpdate != null) {
					baiduMap.animateMapStatus(lastStatusUpdate);
				}
				break;
		}
	}

	@Override
	public void showLocations(List<Location> data) {
		locations.clear();
		locations.addAll(data);
		// Indexes start at 1, matching the numbers drawn on the markers.
		for (int i = 0; i < locations.size(); i++) {
			locations.get(i).setIndex(i + 1);
		}
		listView.setAdapter(adapter);
		// Ends the pull-to-refresh indicator whether or not a pull started this load.
		listView.onRefreshComplete();
		drawMarkers(locations);
		// An empty result shows the empty layout, whose click starts locating again.
		if (locations.isEmpty()) {
			showEmptyView();
		} else {
			showRealView();
		}
	}

	@Override
	public void onNetFail(String errno, String msg) {
		// Reached for both server errors and parse errors from the search callback.
		showFailView();
		ToastUtils.showToast(this, msg);
	}

	@Override
	public void onNetEnd() {
	}

	void openEditLocation(Location location) {
		Intent intent = new Intent(this, EditLocationActivity.class);
		intent.putExtra(Location.class.getSimpleName(), location);
		intent.putExtra("intent_key_is_from_homefragment", fromHome);
		startActivity(intent);
	}

	/**
	 * Posted by EditLocationActivity after a community is created; this screen posts a
	 * StatusHolder(100) and closes.
	 */
	public void onEvent(UnusedEventC event) {
		EventBus.getDefault().post(new StatusHolder(100));
		finish();
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
			case REQUEST_CODE_LOCATION:
				// An empty grantResults counts as a denial.
				if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
					startLocating();
					ToastUtils.showToast(this, "已获得定位权限");
				} else {
					ToastUtils.showToast(this, "未获得定位权限");
					showFailView();
				}
				break;
		}
	}

	public void drawMarkers(List<Location> locations) {
		// Markers from the previous search are removed from the map before new ones are drawn, so
		// repeated searches don't stack them.
		if (markers.size() > 0) {
			for (Marker marker : markers) {
				marker.remove();
			}
		}

		markers.clear();
		// Coordinates of the last marker drawn; 0 means none yet, so the first location is
		// labelled 1.
		double lat_lan = 0;
		double lon_lan = 0;
		for (int i = 0; i < locations.size(); i++) {
			Location location = locations.get(i);
			LatLng latLng = new LatLng(location.getBaidu_latitude(), location.getBaidu_longitude());
			View view = LayoutInflater.from(this).inflate(R.layout.layout_map_marker_lan, null, false);
			// Only a location that repeats the coordinates of the marker just drawn is merged. For
			// locations A, A, B the markers are 1 at A and 3 at B. For A, B, A three markers are
			// drawn, numbered 1, 2 and 3.
			if (lat_lan != 0) {
				// skip a location sharing both coordinates with the previous marker
				if (lat_lan == location.getBaidu_latitude() && lon_lan == location.getBaidu_longitude()) {
					continue;
				}
				lat_lan = location.getBaidu_latitude();
				lon_lan = location.getBaidu_longitude();
				((TextView) view).setText("" + (i + 1));
			} else {
				((TextView) view).setText("" + 1);
				lat_lan = location.getBaidu_latitude();
				lon_lan = location.getBaidu_longitude();
			}
			BitmapDescriptor bitmap = BitmapDescriptorFactory.fromView(view);
			// The bottom-centre anchor puts the pin's tip on the coordinate.
			OverlayOptions options = new MarkerOptions().position(new LatLng(lat_lan, lon_lan)).icon(bitmap).zIndex(5)
					.anchor(0.5f, 1.0f);
			Marker marker = (Marker) baiduMap.addOverlay(options);
			Bundle bundle = new Bundle();
			// The Location is stored in the marker's extra bundle under "info", for the marker
			// click listener to read back.
			bundle.putSerializable("info", location);
			marker.setExtraInfo(bundle);
			markers.add(marker);


		}
	}

	private void setMarkerClickListener() {
		baiduMap.setOnMarkerClickListener(new LocationMarkerClickListener(this));
	}

	void onLocationReceived(BDLocation bdLocation) {
		Logger.logStub("-------onLocationComplete------");
		// A null fix is ignored and leaves the map unchanged.
		if (bdLocation == null || mapView == null) {
			return;
		}

		MyLocationData data = new MyLocationData.Builder().accuracy(bdLocation.getRadius()).direction(100)
				.latitude(bdLocation.getLatitude()).longitude(bdLocation.getLongitude()).build();
		baiduMap.setMyLocationData(data);

		if (firstLocate) {
			firstLocate = false;
			LatLng point = new LatLng(bdLocation.getLatitude(), bdLocation.getLongitude());
			OverlayOptions options = new MarkerOptions().position(point)
					.icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei_marker_lan)).anchor(.5f, .5f);
			baiduMap.addOverlay(options);
			// Saved so that the back_point button can animate back to this point later.
			lastStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(point, 16);
			baiduMap.animateMapStatus(lastStatusUpdate);
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// The MapView follows the activity lifecycle: resume and pause are forwarded here, and
		// destroy is forwarded in releaseOnDestory.
		mapView.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
		mapView.onPause();
	}

}
