/*
 * Bridges the one-shot location result to the nearby-community request. A fix whose latitude
 * equals Double.MIN_VALUE, or whose longitude equals its latitude, is treated as no position: the
 * user is asked to grant permission and the fail view is shown. Otherwise both coordinates go as
 * strings to loadNearCommunities.
 */
package com.callalin.anyi.module.community.view;

import com.baidu.location.BDLocation;

import common.utils.LocationHelper;
import common.utils.ToastUtils;

class CommunityLocationCallback implements LocationHelper.LocationCallback {
  final CommunityActivity activity;

  CommunityLocationCallback(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onLocation(BDLocation location) {
    if (location.getLatitude() == Double.MIN_VALUE || location.getLongitude() == location
        .getLatitude()) {
      ToastUtils.showToast(activity, "请授予app定位权限后重试");
      activity.showFailView();
    } else {
      activity.presenter.loadNearCommunities(String.valueOf(location
          .getLatitude()), String
          .valueOf(location.getLongitude
              ()));
    }
  }
}
