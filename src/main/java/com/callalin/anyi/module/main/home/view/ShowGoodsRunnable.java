/*
 * Applies one loaded page of goods to the fragment after the short delay set in onGoodsLoaded. It
 * updates the shared goodsList and adapter, advances the request's page number under hot order,
 * and picks the view to show.
 */
package com.callalin.anyi.module.main.home.view;

import android.widget.ScrollView;

import common.utils.AppConstants;
import common.utils.ToastUtils;

import java.util.List;

class ShowGoodsRunnable implements Runnable {
    final HomeFragment fragment;
    final List goods;
    final AppConstants.ListLoadType refreshType;

    ShowGoodsRunnable(HomeFragment fragment,
                      List goods,
                      AppConstants.ListLoadType refreshType) {
        this.fragment = fragment;
        this.goods = goods;
        this.refreshType = refreshType;
    }

    @Override
    public void run() {
        // A null or empty page clears the grid only on a refresh. After that, an empty list shows
        // the empty view, while a list that still holds goods, as after a load-more that found
        // nothing, only gets a toast.
        if (goods == null || goods.size() == 0) {
            if (refreshType == AppConstants.ListLoadType.Refresh) {
                fragment.goodsList.clear();
                fragment.goodsAdapter.updateAll(fragment.goodsList);
            }
            if (fragment.goodsList.size() == 0) {
                fragment.showEmptyView();
            } else {
                ToastUtils.showToast(fragment.getActivity(), "没有更多数据");
            }
        } else {
            // Refresh replaces the list and scrolls to the top; load-more appends. Both advance pn
            // only in hot order, since the other order sends pn -100 for every page.
            if (refreshType == AppConstants.ListLoadType.Refresh) {//刷新是清空旧数据重新填充
                fragment.goodsList.clear();
                ((ScrollView) fragment.refreshScrollView.getRefreshableView())
                        .scrollTo(0, 0);
            }
            if (fragment.orderHot) {//只有非最新才分页，pn 为下一页
                // For example, a hot-order refresh sent with pn 1 that returns 20 items leaves
                // those 20 in the list and pn at 2 for the next load-more.
                fragment.goodsRequest.setPn(fragment.goodsRequest.getPn() + 1);
            }
            fragment.goodsList.addAll(goods);
            fragment.goodsAdapter.updateAll(fragment.goodsList);
            fragment.showRealView();
        }
    }
}
