/*
 * Forwards a selection in the first-level filter tabs to PositionSkuActivity.search(), which
 * restarts the keyword search from page 1; both positions are ignored.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import common.ui.custom_tab.base.OnChildItemSelectListener;

class ChildItemSelectListener implements OnChildItemSelectListener {

    final PositionSkuActivity activity;

    ChildItemSelectListener(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildItemSelect(int groupPosition, int childPosition) {
        activity.search();
    }
}
