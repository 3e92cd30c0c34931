/*
 * Handles a click on the empty-result layout that PositionSkuActivity registers through
 * initGlobalFrameLayout; it only shows a toast and starts no search or reload.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;
import common.utils.ToastUtils;

class EmptyClickListener implements IEmptyLayout.OnClickEmptyLayoutListener {

    final PositionSkuActivity activity;

    EmptyClickListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(activity, "空页面");
    }
}
