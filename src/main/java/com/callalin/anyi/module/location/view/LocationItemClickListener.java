/*
 * Opens the edit screen for a tapped location row. Row positions count the pull-to-refresh list's
 * header, so row 1 maps to locations.get(0).
 */
package com.callalin.anyi.module.location.view;

import android.view.View;
import android.widget.AdapterView;

class LocationItemClickListener implements AdapterView.OnItemClickListener {
    final LocationActivity activity;

    LocationItemClickListener(LocationActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        activity.openEditLocation(activity.locations.get(position - 1));
    }
}
