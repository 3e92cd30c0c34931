/*
 * Reject button handler for a seller with status 1. It shows the loading dialog and asks the
 * presenter to reject the order, sending the current user as owner id. onRejectSuccess dismisses
 * the dialog.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.utils.LoadingDialogUtils;

class RejectOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    RejectOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogUtils.show(activity);
        activity.presenter.rejectOrder(activity.orderId, activity.userId);//reject order
    }
}
