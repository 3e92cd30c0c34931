/*
 * Pull-to-refresh on the location list requests a new fix, which then reruns the nearby search;
 * unlike the other entry points it skips the permission check.
 */
package com.callalin.anyi.module.location.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class LocationRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {
    final LocationActivity activity;

    LocationRefreshListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.startLocating();
    }
}
