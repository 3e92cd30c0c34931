/*
 * Handles the preview's delete button: it drops the current page's URL and posts that index as an
 * Integer on EventBus, where PublishBookActivity removes the matching photo.
 */
package com.callalin.anyi.module.publish.book.view;

import common.ui.Topbar;

import de.greenrobot.event.EventBus;

class BrowsePhotoDeleteListener implements Topbar.OnControlOneListener {

    final BrowsePhotoActivity activity;

    BrowsePhotoDeleteListener(BrowsePhotoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onControlOneListener() {
        activity.photoUrls.remove(activity.viewPager.getCurrentItem());
        EventBus.getDefault().post(activity.viewPager.getCurrentItem());
        // Removing the last URL closes the preview.
        if (activity.photoUrls.size() == 0) {
            activity.finish();
        }
        activity.photoAdapter.notifyDataSetChanged();
    }

}
