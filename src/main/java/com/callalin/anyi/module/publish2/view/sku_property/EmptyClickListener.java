/*
 * Listener for taps on the property screen's empty-state layout; its onClick performs no action,
 * so tapping that layout changes nothing.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyClickListener implements IEmptyLayout.OnClickEmptyLayoutListener {
    final SkuPropertyActivity activity;

    EmptyClickListener(SkuPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
