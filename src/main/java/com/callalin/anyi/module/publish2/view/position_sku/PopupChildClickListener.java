/*
 * Makes the clicked child the only selected item within its group of the more-filter popup, then
 * redraws the list; other groups keep their selection.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;
import android.widget.ExpandableListView;

import com.callalin.anyi.bean.SkuTab;

import java.util.List;

/**
 * Popup中ChildTab的ClickListener
 */
class PopupChildClickListener implements ExpandableListView.OnChildClickListener {
    final SkuMorePopup popup;

    PopupChildClickListener(SkuMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // 修改状态，只保留一个Child为选中状态
        List<SkuTab.PropertyGrades> subTabs = popup.tabs.get(groupPosition).getProperty_grades();
        // With four children and childPosition 2, indices 0, 1 and 3 are cleared and 2 is set;
        // these SkuTab objects are shared with tempTabs, so the confirm button sees this state.
        int length = subTabs.size();
        for (int i = 0; i < length; i++) {
            if (i == childPosition) {
                subTabs.get(i).setIsSelected(true);
            } else {
                subTabs.get(i).setIsSelected(false);
            }
        }
        popup.adapter.notifyDataSetChanged();
        // Returning true marks the click as handled.
        return true;
    }
}
