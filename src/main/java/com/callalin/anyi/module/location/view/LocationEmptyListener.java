/*
 * Click on the location screen's empty layout: shows loading again and reruns the permission
 * check, which leads to a new fix and a new search.
 */
package com.callalin.anyi.module.location.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class LocationEmptyListener implements IEmptyLayout.OnClickEmptyLayoutListener {
    final LocationActivity activity;

    LocationEmptyListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.showLoadingView();
        activity.requestLocationPermission();
    }
}
