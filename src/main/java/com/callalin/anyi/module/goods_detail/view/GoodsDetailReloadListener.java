/*
 * Reload button for the goods detail failure layout; a click reruns the activity's
 * loadGoodsDetail.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class GoodsDetailReloadListener implements IFailLayout.OnClickReloadButtonListener {
    final GoodsDetailActivity activity;

    GoodsDetailReloadListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadGoodsDetail();
    }
}
