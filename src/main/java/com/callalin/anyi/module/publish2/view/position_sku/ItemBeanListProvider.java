/*
 * Supplies the arrow tab layout with the child items of one first-level tab, read by group
 * position from the activity's current tabs list.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import com.callalin.anyi.bean.SkuTab;

import common.ui.custom_tab.base.BaseItemBean;
import common.ui.custom_tab.base.OnGetItemBeanListListener;

import java.util.List;

class ItemBeanListProvider implements OnGetItemBeanListListener {

    final PositionSkuActivity activity;

    ItemBeanListProvider(PositionSkuActivity activity) {
        this.activity = activity;
    }

    @Override
    public <U extends BaseItemBean> List<U> getItemBeanList(int groupPosition) {
        // The cast through a raw List is unchecked and erased at run time, so the grade list
        // itself is handed out as the requested item type.
        return (List<U>) (List) activity.tabs.get(groupPosition).getProperty_grades();
    }
}
