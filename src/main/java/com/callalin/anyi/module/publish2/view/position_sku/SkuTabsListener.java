/*
 * Receives the confirmed filter copy from the popup and keeps it as the activity's moreTabs, so
 * the next popup opens with it, then reruns the search from page 1.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import com.callalin.anyi.bean.SkuTab;

import java.util.List;

class SkuTabsListener implements SkuMorePopup.OnTabsConfirmListener {
    final PositionSkuActivity activity;

    SkuTabsListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onConfirm(List<SkuTab> tabs) {
        activity.moreTabs = tabs;
        activity.search();
    }
}
