/*
 * Failure-layout reload button that bypasses loadGoodsDetail and asks the activity's presenter
 * directly to load the item for goodsId.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class GoodsDetailRetryListener implements IFailLayout.OnClickReloadButtonListener {
    final GoodsDetailActivity activity;

    GoodsDetailRetryListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.goodsDetailPresenter.loadItem(activity.goodsId);
    }
}
