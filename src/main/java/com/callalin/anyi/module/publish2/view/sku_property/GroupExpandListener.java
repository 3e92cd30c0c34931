/*
 * Keeps at most one property group expanded by collapsing the previously recorded group whenever
 * another one expands.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import android.widget.ExpandableListView;

class GroupExpandListener implements ExpandableListView.OnGroupExpandListener {
    final SkuPropertyActivity activity;

    GroupExpandListener(SkuPropertyActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGroupExpand(int groupPosition) {
        // A value of -1 means none is recorded; with group 2 expanded, expanding 4 collapses 2 and
        // records 4.
        if (activity.expandedGroup != -1 && activity.expandedGroup != groupPosition) {
            activity.propertyListView.collapseGroup(activity.expandedGroup);
        }
        activity.expandedGroup = groupPosition;
    }
}
