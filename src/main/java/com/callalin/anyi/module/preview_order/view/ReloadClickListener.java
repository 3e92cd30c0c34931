/*
 * Handles the fail layout's reload button by redrawing the activity's stored order through
 * showOrder, without a new request.
 */
package com.callalin.anyi.module.preview_order.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {

    final PreviewOrderActivity activity;

    ReloadClickListener(PreviewOrderActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        activity.showOrder(activity.order);
    }
}
