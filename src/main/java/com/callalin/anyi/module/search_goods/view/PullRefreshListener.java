package com.callalin.anyi.module.search_goods.view;

import android.widget.ScrollView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class PullRefreshListener implements PullToRefreshBase.f<ScrollView> {
    final SearchGoodsActivity activity;

    PullRefreshListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void a(PullToRefreshBase<ScrollView> refreshView) {
        activity.startSearch();
    }

    @Override
    public void b(PullToRefreshBase<ScrollView> refreshView) {
        activity.performSearch(true);
    }
}
