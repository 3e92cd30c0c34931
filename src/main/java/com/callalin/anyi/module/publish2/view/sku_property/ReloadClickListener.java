/*
 * Listener for the reload button of the property screen's failure layout; its onClick performs no
 * action, so tapping reload loads nothing.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final SkuPropertyActivity activity;

    ReloadClickListener(SkuPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
