/*
 * Makes the community list single-choice. A tap on a selectable row clears every check in the
 * activity's shared list, checks that row and redraws the adapter.
 */
package com.callalin.anyi.module.preview_order.view;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.PreviewOrder;

class CommunityItemClickListener implements AdapterView.OnItemClickListener {

    final PreviewOrderActivity activity;

    CommunityItemClickListener(PreviewOrderActivity activity) {

        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

        PreviewOrder.ItemCommunities item = activity.communities.get(position);
        // Taps on unselectable rows are ignored, so the current choice stays.
        if (item.isSelectable()) {
            for (PreviewOrder.ItemCommunities e : activity.communities) {
                e.setChecked(false);
            }
            item.setChecked(true);
            activity.adapter.updateAll(activity.communities);
        }
    }
}
