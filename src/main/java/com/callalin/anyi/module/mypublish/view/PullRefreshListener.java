/*
 * Turns pull gestures on the publish list into page loads. It changes the activity's shared page
 * counter first, then asks the activity's presenter for the viewed user's on-shelf items at that
 * page.
 */
package com.callalin.anyi.module.mypublish.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ListView> {
    final MyPublishActivity activity;

    PullRefreshListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ListView> refreshView) {
        // Pulling down restarts at page 1, so the list reloads from the first page of results.
        activity.pageIndex = 1;
        activity.presenter.loadOnShelfItems(activity.userIdArg, activity.pageIndex);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ListView> refreshView) {
        // The counter goes up before the request, so a pull-up from page 3 requests page 4.
        activity.pageIndex++;
        activity.presenter.loadOnShelfItems(activity.userIdArg, activity.pageIndex);
    }
}
