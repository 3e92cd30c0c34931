/*
 * Maps pull gestures on the goods list to the activity: pulling down refreshes, and pulling up
 * loads the page after the last listed item.
 */
package com.callalin.anyi.module.condition.view;

import android.widget.ListView;

import com.callalin.anyi.bean.GoodsItem;
import com.handmark.pulltorefresh.library.PullToRefreshBase;

class ConditionRefreshListener implements
		PullToRefreshBase.OnRefreshListener2<ListView> {
	final ConditionActivity activity;

	ConditionRefreshListener(ConditionActivity activity) {
		this.activity = activity;
	}

	// 下拉刷新
	@Override
	public void onPullDownToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		activity.refresh();
	}

	// 上拉加载更多
	@Override
	public void onPullUpToRefresh(
			PullToRefreshBase<ListView> refreshView) {
		// With no items there is no last item to page from, so pulling up does nothing.
		if (activity.items != null && activity.items.size() > 0) {
			activity.loadMore(activity.items.get(activity.items.size() - 1));
		}
	}
}
