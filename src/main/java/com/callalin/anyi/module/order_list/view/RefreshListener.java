/*
 * Connects the list's pull gestures to OrderListActivity: pulling down reloads from page 1 via
 * refresh, and pulling up fetches the following page via loadNextPage, which the view appends.
 */
package com.callalin.anyi.module.order_list.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {

    final OrderListActivity activity;

    RefreshListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.refresh();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadNextPage();
    }

} // end of RefreshListener
