/*
 * Handles the reload button on the failure layout, shown by showLoadError when no orders are held,
 * restarting from page 1 via refresh.
 */
package com.callalin.anyi.module.order_list.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class RetryClickListener implements IFailLayout.OnClickReloadButtonListener {

    final OrderListActivity activity;

    RetryClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refresh();
    }
} // end of RetryClickListener
