/*
 * Makes group headers in the more-filter popup expand and collapse with animation, first closing
 * the group that was open before. Returning true keeps the list's own toggle from also running.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;
import android.widget.ExpandableListView;

/**
 * 分类的监听器
 */
class PopupGroupClickListener implements ExpandableListView.OnGroupClickListener {
    final SkuMorePopup popup;

    PopupGroupClickListener(SkuMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // We call collapseGroupWithAnimation(int) and
        // expandGroupWithAnimation(int) to animate group
        // expansion/collapse.
        popup.listView.collapseLastExpandedGroup(groupPosition);
        if (popup.listView.isGroupExpanded(groupPosition)) {
            popup.listView.collapseGroupWithAnimation(groupPosition);
        } else {
            popup.listView.expandGroupWithAnimation(groupPosition);
        }
        return true;
    }
}
