/*
 * Receives taps on the empty-state layout shown when the order list has no items;
 * OrderListActivity registers it in initViews.
 */
package com.callalin.anyi.module.order_list.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyClickListener implements IEmptyLayout.OnClickEmptyLayoutListener {

    final OrderListActivity activity;

    EmptyClickListener(OrderListActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }

} // end of EmptyClickListener
