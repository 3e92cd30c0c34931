/*
 * Handles the detail screen's fail-layout reload button by asking the presenter for the current
 * order's detail again.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final OrderDetailActivity activity;

    ReloadClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        // Unlike onEvent, it does not switch to the loading view first.
        activity.presenter.loadOrderDetail(activity.orderId);
    }
}
