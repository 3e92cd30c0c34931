/*
 * Keeps BrowsePhotoActivity's position counter in step with the pager; only onPageSelected acts,
 * and the listener is registered only when deletion is off.
 */
package com.callalin.anyi.module.publish.book.view;

import android.support.v4.view.ViewPager;

class BrowsePhotoPageListener implements ViewPager.OnPageChangeListener {

    final BrowsePhotoActivity activity;

    BrowsePhotoPageListener(BrowsePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        activity.updateTitle(position);
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

}
