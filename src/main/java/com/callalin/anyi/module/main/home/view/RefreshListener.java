/*
 * Bridges pull-to-refresh gestures to loading: pulling down reloads the current community's first
 * page, and pulling up loads the next page keyed on the last shown item.
 */
package com.callalin.anyi.module.main.home.view;

import android.widget.ScrollView;

import com.callalin.anyi.bean.GoodsItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final HomeFragment fragment;

    RefreshListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        fragment.loadGoods(fragment.community);
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Requires at least one loaded item, since the last item's start sale date and id key the
        // next page.
        GoodsItem lastItem = fragment.goodsList.get(fragment.goodsList.size() - 1);
        fragment.loadMoreGoods(fragment.community, lastItem);
    }

}
