/*
 * Cancel button handler for a buyer whose order has status 2. It shows the loading dialog and
 * sends the same cancelOrder request as the status 1 button. onCancelSuccess dismisses the dialog.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.utils.LoadingDialogUtils;

class CancelOrderOwnerClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CancelOrderOwnerClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogUtils.show(activity);
        activity.presenter.cancelOrder(activity.orderId, activity.userId);//cancel order
    }
}
