/*
 * Tied to the fail layout's reload button, it re-runs the profile request through the activity's
 * loadData.
 */
package com.callalin.anyi.module.user_center.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {

    final UserCenterActivity activity;

    ReloadClickListener(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.loadData();
    }
}
