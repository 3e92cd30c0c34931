/*
 * Gives the arrow tab layout its labels: each group header and each child item shows the
 * elaboration text of the matching SkuTab or grade in the activity's tabs list.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import com.callalin.anyi.bean.SkuTab;

import common.ui.custom_tab.base.OnGetTextListener;

class TabTextProvider implements OnGetTextListener {

    final PositionSkuActivity activity;

    TabTextProvider(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTabText(int groupPosition) {
        // Positions must lie within the current tabs list, which showTabs replaces before handing
        // this provider over.
        return activity.tabs.get(groupPosition).getElaboration();
    }

    @Override
    public String getItemText(int groupPosition, int childPosition) {
        return activity.tabs.get(groupPosition).getProperty_grades().get(childPosition).getElaboration();
    }
}
