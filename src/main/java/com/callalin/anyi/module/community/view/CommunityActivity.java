/*
 * Lets the user pick or join a community from a pinned-section list shown under a Baidu map.
 * Loading runs as a chain: reloadCommunities clears the list, then either loads the logged-in
 * user's communities or goes straight to the location permission check. A granted permission
 * triggers a one-shot location, whose coordinates fetch nearby communities; these are appended to
 * the list, drawn as numbered map markers and pushed to the adapter. A separate LocationClient
 * keeps the user's own position on the map. The listener classes share state through
 * package-visible fields, and the intent's mode decides what a list tap does.
 */
package com.callalin.anyi.module.community.view;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Point;
import android.os.Bundle;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.InfoWindow;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.model.LatLng;
import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter3;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.NearCommunity;
import com.callalin.anyi.module.community.presenter.CommunityPresenter;
import com.callalin.anyi.module.location.view.LocationActivity;
import com.callalin.anyi.module.main.MainActivity;
import com.hb.views.PinnedSectionListView;

import com.lidroid.xutils.exception.DbException;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.utils.AlertDialogHelper;
import common.utils.DbHolder;
import common.utils.LoadingDialogUtils;
import common.utils.LocationHelper;
import common.utils.Navigator;
import common.utils.SortByTimeUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CommunityActivity extends BaseActivity implements CommunityView {
  /**
   * Request code for the location permission; onRequestPermissionsResult matches on it.
   */
  private static final int REQUEST_PERMISSION_CODE = 100;
  private static final int RESULT_CODE_PICKED = 200;
  CommunityPresenter presenter;
  PinnedSectionListView pinnedListView;
  CommunityAdapter3 adapter;
  /**
   * Backing list shared with the adapter and the click listeners: section headers followed by
   * community rows. Its size also marks where the footer row sits.
   */
  List<Community> communities;
  private View footerView;
  /**
   * Read from the intent extra "intent_key_community", and -1 when that extra is absent;
   * ItemClickListener branches on 1002, 1003 and 1004.
   */
  int mode;
  /**
   * Set when the intent says the app was just opened; it switches the top bar to back mode 1.
   */
  private boolean fromFirstEnter;

  public static final int REQUEST_LOCATION_PERMISSION = 100;
  private MyCommunity.Community currentMyCommunity;
  private MapView mapView;
  BaiduMap baiduMap;
  private LocationClient locationClient;
  /**
   * True until the first fix from the LocationClient, which places the position marker and centres
   * the map once.
   */
  private boolean firstLocate = true;
  /**
   * Zoom-16 map update built at the first fix; the back_point button replays it to recentre the
   * map. It is null until that fix arrives.
   */
  private MapStatusUpdate pendingStatusUpdate;
  private BDLocationListener locationListener = new MyLocationListener();
  InfoWindow infoWindow;
  /**
   * Joined communities from the last load, used to flag nearby rows as already added. It is null
   * when the user is not logged in or parsing failed.
   */
  private List<MyCommunity> myCommunities;
  /**
   * Row tapped in mode 1003; its id is sent with the membership update.
   */
  Community selectedCommunity;
  /**
   * Cached published items, so later taps in mode 1003 skip the request.
   */
  List<MyPublish> myPublishes;
  /**
   * Cleared on the first mode-1003 tap, so the published-items request is sent once per activity.
   */
  boolean pendingFirstLoad = true;

  @Override
  public void initParmers() {
    // The adapter is created here over the communities list, so this must run before initViews,
    // which attaches it to the list view.
    presenter = new CommunityPresenter(this);
    communities = new ArrayList<>();
    adapter = new CommunityAdapter3(this, communities);
    mode = getIntent().getIntExtra("intent_key_community", -1);
    if (getIntent() != null && getIntent().getBooleanExtra(
        "intent_key_is_first_enter_app", false)) {
      fromFirstEnter = true;
    }
    EventBus.getDefault().register(this);
  }

  @Override
  public void initViews() {
    setContentView(R.layout.activity_community);
    pinnedListView = getView(R.id.pinnedSectionListView, PinnedSectionListView.class);
    // The footer lands at position communities.size(), which ItemClickListener maps to opening
    // LocationActivity.
    footerView = createFooterView();
    pinnedListView.addFooterView(footerView);
    pinnedListView.setAdapter(adapter);
    mapView = (MapView) findViewById(R.id.bmapView);
    mapView.showZoomControls(false);
    baiduMap = mapView.getMap();
    baiduMap.getUiSettings().setCompassEnabled(true);
    mapView.setScaleControlPosition(new Point(0, 0));
    baiduMap.setOnMapLoadedCallback(new MapLoadedListener(this));

    // Continuous location for the map display, separate from the one-shot LocationHelper request
    // that drives the community search.
    initLocationClient();
    requestLocationUpdate();
    locationClient.start();
  }

  @Override
  public void initValues() {
    pinnedListView.setOnItemClickListener(new ItemClickListener(this));
    initGlobalFrameLayout(new ReloadClickListener(this));
    if (fromFirstEnter) {
      getTopbar().setBackMode(1);
    }
    getTopbar().setOnOtherListener(new OtherClickListener(this));
    // Starts the loading chain once the listeners are in place.
    reloadCommunities();
    setOnClickListener(this, R.id.back_point);
    bindMapListeners();
  }

  /**
   * Entry point of the loading chain, also called from the reload button and from a StatusHolder
   * event with count 100. Logged-in users first load their joined communities, so
   * showMyCommunities adds that section before the nearby section; everyone else skips to the
   * permission check.
   */
  final void reloadCommunities() {
    communities.clear();
    showLoadingView();
    if (UserSession.isLoggedIn()) {
      presenter.loadMyCommunities(UserSession.getUserInfo().getUser_id());
    } else {
      checkLocationPermission();
    }
  }

  void saveCommunity(Community community) {
    try {
      DbHolder.getDbInstance().saveOrUpdate(community);
    } catch (DbException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void releaseOnDestory() {
    EventBus.getDefault().unregister(this);
    LocationHelper.getInstance(this).stopLocation();
    locationClient.stop();
    mapView.onDestroy();
  }


  @Override
  public void onClickable(int viewId) {
    switch (viewId) {
      case R.id.back_point:
        if (pendingStatusUpdate != null) {
          baiduMap.animateMapStatus(pendingStatusUpdate);
        }
        break;
    }
  }

  /**
   * Rebuilds the list as a header plus one row per joined community and keeps the list so nearby
   * rows can be flagged, then continues the chain with the location check. The adapter is not
   * refreshed here; showNearCommunities pushes the whole list later.
   */
  @Override
  public void showMyCommunities(List<MyCommunity> myCommunities) {
    this.myCommunities = myCommunities;
    communities.clear();
    if (myCommunities != null && myCommunities.size() > 0) {
      communities.add(new Community(true, "我的社区"));
    }
    int size = myCommunities == null ? 0 : myCommunities.size();
    for (int i = 0; i < size; i++) {
      currentMyCommunity = myCommunities.get(i).getCommunity();
      communities.add(new Community(currentMyCommunity.getId(), currentMyCommunity.getName(),
          currentMyCommunity.getOnsale_item_count()));
    }
    checkLocationPermission();
  }

  @Override
  public void onLoadFailed(String errorNo, String strMsg) {
    showFailView();
  }

  /**
   * Closes the loading dialog opened by the mode-1003 tap and continues with the sync choice.
   */
  @Override
  public void showMyPublishes(List<MyPublish> myPublishes) {
    this.myPublishes = myPublishes;
    LoadingDialogUtils.dismiss();
    syncPublishedItems(this.myPublishes);
  }

  /**
   * With published items, it asks whether to sync them to the selected community and lets
   * PublishDialogListener send the membership update. With none, it joins directly with onSale
   * false. The list must be non-null.
   */
  final void syncPublishedItems(List<MyPublish> myPublishes) {
    if (myPublishes.size() > 0) {
      AlertDialogHelper dialogHelper = new AlertDialogHelper(this);
      dialogHelper.showDialog("同步您发布的物品到新社区，点击跳过只添加社区", "跳过", "同步", false);
      dialogHelper.setDialogListener(new PublishDialogListener(this));
    } else {
      presenter.updateCommunityMembership(UserSession.getUserInfo().getUser_id(), selectedCommunity
          .getCommunity_id(), false);
    }
  }

  /**
   * Appends the nearby section after any joined rows already in the list. Sorting comes first so
   * that marker label i+1 and each row's order number i+1 refer to the same community. Example:
   * sorted [A id 7, B id 9] with a joined community of id 9 gives rows 1=A and 2=B, with B flagged
   * as added. If the final list is empty, the empty view is shown.
   */
  @Override
  public void showNearCommunities(List<NearCommunity> nearCommunities) {
    if (nearCommunities != null && nearCommunities.size() > 0) {
      Collections.sort(nearCommunities, new SortByTimeUtils());
      addNearCommunityMarkers(nearCommunities);
    }

    int size = nearCommunities == null ? 0 : nearCommunities.size();

    // 展示附近社区
    if (size > 0) {
      communities.add(new Community(true, "定位社区"));
    }

    for (int i = 0; i < size; i++) {
      NearCommunity nearCommunity = nearCommunities.get(i);
      Community community = new Community(nearCommunity.getId(), nearCommunity.getName(),
          nearCommunity.getOnsale_item_count(), i + 1);
      if (myCommunities != null && myCommunities.size() > 0) {
        for (MyCommunity myCommunity : myCommunities) {
          if (nearCommunity.getId() == myCommunity.getCommunity_id()) {
            community.setIsAdded(true);
          }
        }
      }
      communities.add(community);
    }
    adapter.updateAll(communities);

    if (communities.size() == 0) {
      showEmptyView();
    } else {
      showRealView();
    }
  }

  /**
   * Reached from a nearby-community request error: the message is toasted and the list is shown
   * with whatever it already holds.
   */
  @Override
  public void onJoinFailed(String errorNo, String strMsg) {
    ToastUtils.showToast(this, strMsg);
    showRealView();
  }

  /**
   * Called after a successful membership update; it returns result code 106 to the starting
   * activity and closes.
   */
  @Override
  public void onFinish() {
    setResult(106);
    finish();
  }

  /**
   * A granted permission goes straight to a location request. Otherwise the system dialog is
   * shown, preceded by a toast when a rationale is due, and the answer arrives in
   * onRequestPermissionsResult.
   */
  private void checkLocationPermission() {
    if (ContextCompat.checkSelfPermission(this, Manifest.permission
        .ACCESS_COARSE_LOCATION) ==
        PackageManager.PERMISSION_GRANTED) {
      requestLocation();
    } else {
      if (ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest
          .permission.ACCESS_COARSE_LOCATION)) {
        ToastUtils.showToast(this, "请授予app使用定位的权限");
      }
      ActivityCompat.requestPermissions(this, new String[]{Manifest.permission
          .ACCESS_COARSE_LOCATION}, REQUEST_PERMISSION_CODE);
    }
  }

  /**
   * One-shot fix whose coordinates CommunityLocationCallback sends to loadNearCommunities.
   */
  private void requestLocation() {
    LocationHelper.getInstance(this).requestLocationOnce(new CommunityLocationCallback(this));
  }

  private View createFooterView() {
    return View.inflate(this, R.layout.btn_create_community, null);
  }

  /**
   * From the home fragment, the community is posted on EventBus and this screen closes. Otherwise
   * MainActivity is started with the community as an extra keyed by the class's simple name. Both
   * paths use the same exit animation.
   */
  void returnCommunity(Community community) {
    if (getIntent().getBooleanExtra("intent_key_is_from_homefragment", false)) {
      EventBus.getDefault().post(community);
      finish();
      overridePendingTransition(R.anim.immobility, R.anim.activity_exit_down);
    } else {
      Intent intent = new Intent(CommunityActivity.this, MainActivity.class);
      intent.putExtra(Community.class.getSimpleName(), community);
      startActivity(intent);
      finish();
      overridePendingTransition(R.anim.immobility, R.anim.activity_exit_down);
    }
  }

  final void openLocationPicker() {
    Intent intent = new Intent(this, LocationActivity.class);
    startActivity(intent);
  }

  @Override
  public boolean onKeyDown(int keyCode, KeyEvent event) {
    // The back key finishes with the exit animation, and the event still goes on to the
    // superclass.
    if (keyCode == KeyEvent.KEYCODE_BACK) Navigator.finishActivityWithAnim(this, R.anim.immobility,
        R.anim.activity_exit_down);
    return super.onKeyDown(keyCode, event);
  }

  /**
   * EventBus delivers by method name; only a count of 100 reloads the list.
   */
  public void onEvent(StatusHolder statusHolder) {
    if (statusHolder.getCount() == 100) {
      reloadCommunities();
    }
  }

  @Override
  public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults);
    switch (requestCode) {
      case REQUEST_PERMISSION_CODE:
        // An empty grantResults array counts as denied and shows the fail view.
        if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
          requestLocation();
          ToastUtils.showToast(this, "已获得定位权限");
        } else {
          ToastUtils.showToast(this, "未获得定位权限");
          showFailView();
        }
        break;
    }
  }

  /**
   * The bd09ll coordinate type matches the Baidu map, and the 5000 ms scan span keeps
   * MyLocationListener receiving updates.
   */
  private void initLocationClient() {
    LocationClientOption option = new LocationClientOption();
    option.setOpenGps(true); // 打开gps
    option.setAddrType("detail"); // 返回的定位结果包含地址信息
    option.setCoorType("bd09ll"); // 设置坐标类型
    option.setScanSpan(5000); // 设置发起定位请求的间隔时间为5000ms
    option.disableCache(true); // 禁止启用缓存定位
    option.setIsNeedLocationPoiList(true); // 设置需要POI结果
    locationClient = new LocationClient(getApplicationContext());
    locationClient.setLocOption(option);
    locationClient.registerLocationListener(locationListener);
  }

  /**
   * Only asks for a fix when the client exists and has been started.
   */
  private void requestLocationUpdate() {
    if (locationClient != null && locationClient.isStarted()) {
      locationClient.requestLocation();
    }
  }


  /**
   * Adds one numbered marker per distinct coordinate, in list order. A community whose coordinates
   * equal an earlier one's gets no marker, so its number is missing from the map: with indexes 0
   * and 2 at the same point, markers "1" and "2" are drawn and "3" is not. Each marker carries its
   * NearCommunity under "info" for MarkerClickListener.
   */
  public void addNearCommunityMarkers(List<NearCommunity> nearCommunities) {
    for (int i = 0; i < nearCommunities.size(); i++) {
      NearCommunity nearCommunity = nearCommunities.get(i);
      LatLng communityLatLng = new LatLng(nearCommunity.getMain_baidu_latitude(),
          nearCommunity.getMain_baidu_longitude());
      View markerView = LayoutInflater.from(this).inflate(R.layout.layout_map_marker, null, false);
      // isDuplicateLocation returns false when the point was already used, so this skips repeats.
      if (!isDuplicateLocation(nearCommunity.getMain_baidu_latitude(), nearCommunity
          .getMain_baidu_longitude(), nearCommunities, i)) {
        continue;
      }
      ((TextView) markerView).setText("" + (i + 1));

      BitmapDescriptor bitmapDescriptor = BitmapDescriptorFactory
          .fromView(markerView);

      // Anchor (0.5, 1.0) puts the bottom centre of the label on the community's point.
      MarkerOptions options = new MarkerOptions()
          .position(new LatLng(nearCommunity.getMain_baidu_latitude(), nearCommunity
              .getMain_baidu_longitude()))
          .icon(bitmapDescriptor)
          .zIndex(5)
          .anchor(0.5f, 1.0f);
      Marker marker = (Marker) baiduMap.addOverlay(options);
      Bundle bundle = new Bundle();
      bundle.putSerializable("info", nearCommunity);
      marker.setExtraInfo(bundle);
    }
  }

  private void bindMapListeners() {
    baiduMap.setOnMarkerClickListener(new MarkerClickListener(this));
    baiduMap.setOnMapClickListener(new MapClickListener(this));
  }

  /**
   * Receives every fix from the LocationClient. Each fix updates the my-location data, and only
   * the first adds the position marker and animates to zoom 16.
   */
  public class MyLocationListener implements BDLocationListener {

    @Override
    public void onReceiveLocation(BDLocation location) {
      if (location == null || mapView == null) {
        return;
      }
      MyLocationData locationData = new MyLocationData.Builder()
          .accuracy(location.getRadius())
          .direction(100)
          .latitude(location.getLatitude())
          .longitude(location.getLongitude()).build();
      baiduMap.setMyLocationData(locationData);
      if (firstLocate) {
        firstLocate = false;
        LatLng latLng = new LatLng(location.getLatitude(),
            location.getLongitude());
        MarkerOptions option = new MarkerOptions().position(latLng)
            .icon(BitmapDescriptorFactory.fromResource(R.drawable.dingwei_marker_lan)).anchor(0.5f, 0.5f);
        baiduMap.addOverlay(option);
        pendingStatusUpdate = MapStatusUpdateFactory.newLatLngZoom(latLng, 16f);
        baiduMap.animateMapStatus(pendingStatusUpdate);
      }
    }

    public void handleLocation(BDLocation location) {

    }
  }

  /**
   * Map lifecycle is forwarded so the map pauses and resumes with the activity.
   */
  @Override
  public void onResume() {
    super.onResume();
    mapView.onResume();
  }

  @Override
  public void onPause() {
    super.onPause();
    mapView.onPause();
  }

  /**
   * 返回true表示此坐标在currentIndex之前没有出现过
   */
  public boolean isDuplicateLocation(double mostLatitude, double mostLongitude, List<NearCommunity>
      nearCommunities, int currentIndex) {
    // Scans only the entries before currentIndex and compares both coordinates exactly. It returns
    // false on the first match and true otherwise, so index 0 always gets true.
    for (int i = 0; i < currentIndex; i++) {
      if (mostLatitude == nearCommunities.get(i).getMain_baidu_latitude() && mostLongitude ==
          nearCommunities.get(i).getMain_baidu_longitude()) {
        return false;
      }
    }
    return true;
  }

}
