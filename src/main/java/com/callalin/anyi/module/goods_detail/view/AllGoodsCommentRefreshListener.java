/*
 * Forwards each pull-to-refresh gesture on a ListView to the owning comment activity, which
 * reloads its comments through its loadComments method.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.widget.ListView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;

class AllGoodsCommentRefreshListener implements PullToRefreshBase.OnRefreshListener<ListView> {

    final AllGoodsCommentActivity activity;

    AllGoodsCommentRefreshListener(AllGoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onRefresh(PullToRefreshBase<ListView> refreshView) {
        activity.loadComments();
    }
}
