/*
 * Lets the failed-load layout retry by running a fresh search from page 1 with the current
 * keyword.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {

    final PositionSkuActivity activity;

    ReloadClickListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.search();
    }
}
