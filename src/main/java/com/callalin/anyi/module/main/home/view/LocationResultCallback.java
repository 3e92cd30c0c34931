/*
 * Receives the one-off location fix started by HomeFragment.requestLocation. A usable fix becomes
 * a nearest-community lookup through the fragment's presenter; an unusable one closes the location
 * dialog, shows the no-community layout and offers the settings dialog.
 */
package com.callalin.anyi.module.main.home.view;

import com.baidu.location.BDLocation;

import common.utils.LocationHelper;
import common.utils.ToastUtils;

class LocationResultCallback implements LocationHelper.LocationCallback {
        final HomeFragment fragment;

        LocationResultCallback(HomeFragment fragment) {
            this.fragment = fragment;
        }

        @Override
        public void onLocation(BDLocation location) {
            // A fix counts as usable only if its latitude is not Double.MIN_VALUE and its
            // longitude differs from its latitude. For example, 31.2 and 121.4 pass, while equal
            // coordinates fail.
            if (location.getLatitude() != Double.MIN_VALUE
                    && location.getLongitude() !=
                    location.getLatitude()) {
                fragment.presenter.loadNearestCommunity(
                        location.getLatitude(),
                        location.getLongitude());

            } else {
                ToastUtils.showToast(fragment.getActivity(),
                        "请授予app定位权限后重试");
                fragment.dismissLocationDialog();
                fragment.showEmptyViewSecond();
                fragment.showGoToSettingsDialog();
            }
        }
    }
