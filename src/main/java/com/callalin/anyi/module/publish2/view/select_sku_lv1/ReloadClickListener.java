/*
 * Retries the first-level SKU load when the failure layout's reload button is tapped, by asking
 * the owning activity's presenter to load again.
 */
package com.callalin.anyi.module.publish2.view.select_sku_lv1;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final SelectSkuLv1Activity activity;

    ReloadClickListener(SelectSkuLv1Activity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {
        activity.presenter.loadSkuLv1();
    }
}
