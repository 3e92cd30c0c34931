/*
 * Handles a tap on a platform-user row that has no rely date yet: it marks the row as the selected
 * position and opens the contact's profile, with no mode check.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class SelectContactListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    final int position;

    SelectContactListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        this.adapter.selectedPosition = this.position;
        this.adapter.openProfile(this.position);
    }
}
