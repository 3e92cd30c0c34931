/*
 * Handles the top bar's control button on the publish screen. It starts a share only when the
 * activity's item list has at least one entry, so an empty list shares nothing.
 */
package com.callalin.anyi.module.mypublish.view;

import common.ui.Topbar;

class TopbarControlListener implements Topbar.OnControlOneListener {
    final MyPublishActivity activity;

    TopbarControlListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlOneListener() {
        if (activity.items.size() > 0) {
            activity.shareMyPublishes();
        }
    }
}
