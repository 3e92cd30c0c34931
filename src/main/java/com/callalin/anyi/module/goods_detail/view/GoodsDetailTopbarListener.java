/*
 * Routes the top bar's first control button to GoodsDetailActivity.shareGoods.
 */
package com.callalin.anyi.module.goods_detail.view;

import common.ui.Topbar;

class GoodsDetailTopbarListener implements Topbar.OnControlOneListener {
    final GoodsDetailActivity activity;

    GoodsDetailTopbarListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlOneListener() {
        activity.shareGoods();
    }
}
