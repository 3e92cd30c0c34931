/*
 * Maps pull-down to reloading the first page and pull-up to loading the page after the last listed
 * item.
 */
package com.callalin.anyi.module.authority.view;

import android.widget.ScrollView;

import com.callalin.anyi.bean.AuthorityGoods;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class RefreshListener implements PullToRefreshBase.OnRefreshListener2<ScrollView> {
    final AuthorityGoodsActivity activity;

    RefreshListener(AuthorityGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPullDownToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        activity.refreshGoods();
    }

    @Override
    public void onPullUpToRefresh(PullToRefreshBase<ScrollView> refreshView) {
        // Requires at least one listed item: with an empty list the index is -1 and get throws.
        activity.loadMoreGoods((AuthorityGoods) activity.goodsList.get(activity.goodsList.size() - 1));
    }
}
