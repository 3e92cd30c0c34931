/*
 * Handles clicks on one preview item by passing its fixed position to the adapter's listener,
 * which is read from the adapter at click time.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class PhotoPreviewClickListener implements View.OnClickListener {
    final PhotoPreviewAdapter adapter;
    final int position;

    PhotoPreviewClickListener(PhotoPreviewAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        adapter.listener.onItemClick(position);
    }
}
