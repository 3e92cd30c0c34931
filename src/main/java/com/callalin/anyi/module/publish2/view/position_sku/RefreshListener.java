/*
 * Maps the list's two pull gestures: pulling down reruns the search from page 1, and pulling up
 * asks for the next page with the stored request. Pulling up only becomes possible after the first
 * search sets mode BOTH.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final PositionSkuActivity activity;

    RefreshListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.search();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadMore();
    }
}
