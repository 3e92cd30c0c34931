/*
 * Receives the single fix for LocationActivity. A fix whose latitude is Double.MIN_VALUE, or whose
 * longitude equals its latitude, is treated as unusable and leads to a permission toast and the
 * fail view.
 */
package com.callalin.anyi.module.location.view;

import com.baidu.location.BDLocation;

import common.utils.LocationHelper;
import common.utils.ToastUtils;

class LocationFetchListener implements LocationHelper.LocationCallback {
    final LocationActivity activity;

    LocationFetchListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLocation(BDLocation bdLocation) {
        if (bdLocation.getLatitude() == Double.MIN_VALUE || bdLocation.getLongitude() == bdLocation.getLatitude()) {
            ToastUtils.showToast(activity, "请授予app定位权限后重试");
            activity.showFailView();
        } else {
            // A usable fix updates the map first, then starts a search with the coordinates
            // converted to decimal strings.
            activity.onLocationReceived(bdLocation);
            activity.presenter.searchLocations(String.valueOf(bdLocation.getLatitude()), String.valueOf
                    (bdLocation.getLongitude()));
        }
    }
}
