/*
 * Reload button on the location fail layout; reruns the permission check, so a denied permission
 * can be asked for again before locating.
 */
package com.callalin.anyi.module.location.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class LocationReloadListener implements IFailLayout.OnClickReloadButtonListener {
    final LocationActivity activity;

    LocationReloadListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.requestLocationPermission();
    }
}
