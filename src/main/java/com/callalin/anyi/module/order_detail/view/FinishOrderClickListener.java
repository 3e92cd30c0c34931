/*
 * Finish button handler for a buyer. It shows the loading dialog and asks the presenter to finish
 * the order, sending the current user as buyer id. onFinishSuccess dismisses the dialog.
 */
package com.callalin.anyi.module.order_detail.view;

import android.view.View;

import common.utils.LoadingDialogUtils;

class FinishOrderClickListener implements View.OnClickListener {
    final OrderDetailActivity activity;

    FinishOrderClickListener(OrderDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        LoadingDialogUtils.show(activity);
        activity.presenter.finishOrder(activity.orderId, activity.userId);//finish order
    }
}
