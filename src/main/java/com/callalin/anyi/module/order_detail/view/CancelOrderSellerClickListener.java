/*
 * Cancel button handler for a seller whose order has status 2. It shows the loading dialog and
 * sends the request through cancelOrderAgain. The result reaches onCancelSuccess, which dismisses
 * the dialog.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.utils.LoadingDialogUtils;

class CancelOrderSellerClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    CancelOrderSellerClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogUtils.show(activity);
        activity.presenter.cancelOrderAgain(activity.orderId,activity.userId);//cancel order again
    }
}
