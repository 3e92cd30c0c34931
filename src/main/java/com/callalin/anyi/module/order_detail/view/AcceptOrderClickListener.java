/*
 * Accept button handler on the order detail screen. It shows the loading dialog, then asks the
 * presenter to accept the current order with the current user as owner. onAcceptSuccess dismisses
 * the dialog.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.utils.LoadingDialogUtils;

class AcceptOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    AcceptOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogUtils.show(activity);
        activity.presenter.acceptOrder(activity.orderId, activity.userId);//accept order
    }
}
