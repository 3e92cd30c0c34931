/*
 * Handles a tap on a contact row that already has a rely date: unless the adapter's mode is 2, it
 * records the row as the selected position and opens that contact's profile, while in mode 2 the
 * tap does nothing.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class ContactClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    final int position;

    ContactClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        if (this.adapter.mode != 2) {
            this.adapter.selectedPosition = this.position;
            this.adapter.openProfile(this.position);
        }
    }
}
