/*
 * Deletes the row at the captured position from a CommunityAdapter's data list and then calls
 * notifyDataSetChanged so the list redraws without it.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class RemoveItemListener implements View.OnClickListener {

    final CommunityAdapter adapter;
    final int position;

    RemoveItemListener(CommunityAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View v) {
        this.adapter.getData().remove(this.position);
        this.adapter.notifyDataSetChanged();
    }
}
