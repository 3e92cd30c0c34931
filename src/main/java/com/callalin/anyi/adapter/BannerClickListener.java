/*
 * Click handler tied to one banner position. On click it passes that position to the owning
 * BannerAdapter's itemClickListener, which is read at click time rather than when the handler is
 * made.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class BannerClickListener implements View.OnClickListener {
    final BannerAdapter bannerAdapter;
    final int position;

    BannerClickListener(BannerAdapter bannerAdapter, int position) {
        this.bannerAdapter = bannerAdapter;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        bannerAdapter.itemClickListener.onImageClick(position);
    }
}
