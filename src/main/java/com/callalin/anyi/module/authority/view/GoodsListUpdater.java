/*
 * Applies a loaded page to the activity's list on the main thread: a refresh replaces the list and
 * scrolls to the top, a load-more appends.
 */
package com.callalin.anyi.module.authority.view;

import com.callalin.anyi.bean.AuthorityGoods;

import common.utils.AppConstants;
import common.utils.ToastUtils;

import java.util.List;

class GoodsListUpdater implements Runnable {
    final AuthorityGoodsActivity activity;
    final List<AuthorityGoods> goods;
    final AppConstants.ListLoadType loadType;

    GoodsListUpdater(AuthorityGoodsActivity activity,
                     List<AuthorityGoods> goods,
                     AppConstants.ListLoadType loadType) {
        this.activity = activity;
        this.goods = goods;
        this.loadType = loadType;
    }

    @Override
    public void run() {
        // An empty page shows the empty view only when nothing is listed yet; otherwise it toasts
        // that there is no more data and keeps the current items, even on refresh.
        if (goods == null || goods.size() == 0) {
            if (activity.goodsList.size() == 0) {
                activity.showEmptyView();
            } else {
                ToastUtils.showToast(activity, "没有更多数据");
            }
            return;
        }
        if (loadType == AppConstants.ListLoadType.Refresh) {
            activity.goodsList.clear();
            activity.scrollView.scrollTo(0, 0);
        }
        activity.goodsList.addAll(goods);
        activity.adapter.updateAll(activity.goodsList);
        activity.showRealView();
    }
}
