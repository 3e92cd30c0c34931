/*
 * Fills in the ids and selectability of BaseExpandableListAdapter, leaving groups, children and
 * views to subclasses.
 */
package common.base;

import android.widget.BaseExpandableListAdapter;

/**
 * 可展开列表Adapter基类，id取位置，子项可点击
 */
public abstract class BasicExpandableListAdapter extends BaseExpandableListAdapter {

    @Override
    public long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public long getChildId(int groupPosition, int childPosition) {
        // Child ids repeat across groups, so they are unique only within one group.
        return childPosition;
    }

    @Override
    public boolean hasStableIds() {
        // Reports unstable ids because the ids are positions that shift when the data changes.
        return false;
    }

    @Override
    public boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
