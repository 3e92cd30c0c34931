/*
 * When run, scrolls the goods detail scroll view back to its top-left origin; as a Runnable it can
 * be posted to run after layout.
 */
package com.callalin.anyi.module.goods_detail.view;

class ScrollToTopRunnable implements Runnable {
    final GoodsDetailActivity activity;

    ScrollToTopRunnable(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.scrollView.scrollTo(0, 0);
    }
}
