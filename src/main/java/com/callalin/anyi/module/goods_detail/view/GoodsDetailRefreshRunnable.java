/*
 * When run, calls GoodsDetailActivity.buyGoods, so the purchase step can be posted and run later.
 */
package com.callalin.anyi.module.goods_detail.view;

class GoodsDetailRefreshRunnable implements Runnable {
    final GoodsDetailActivity activity;

    GoodsDetailRefreshRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.buyGoods();
    }
}
