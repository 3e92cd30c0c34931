package com.callalin.anyi.module.search_goods.view;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

/**
 * Connects the pull-to-refresh scroll view to the activity's search. Pulling down calls
 * startSearch; pulling up calls performSearch with true.
 */
class PullRefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final SearchGoodsActivity activity;

    PullRefreshListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.startSearch();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.performSearch(true);
    }
}
