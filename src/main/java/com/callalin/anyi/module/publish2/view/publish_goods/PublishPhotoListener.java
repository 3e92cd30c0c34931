/*
 * Handles taps on the photo grid for the publish screen, passing each one back to the activity.
 * Tapping a photo opens the browser with the photo URLs, delete removes that entry, and add goes
 * back through the camera permission check into the capture flow.
 */
package com.callalin.anyi.module.publish2.view.publish_goods;

import com.callalin.anyi.adapter.PhotoGridAdapter;

import common.utils.ContactNameFormatter;

import java.util.List;

class PublishPhotoListener implements PhotoGridAdapter.PhotoActionListener {
    final PublishActivity activity;

    PublishPhotoListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int position) {
        List<String> urls;
        // Below six entries the last entry is left out before the URLs are taken, so tap positions
        // line up with the URL list. At exactly six, every entry is used.
        if (activity.photoList.size() != 6) {
            urls = ContactNameFormatter.extractFieldList(activity.photoList.subList(0, activity.photoList.size() - 1), "url");
        } else {
            urls = ContactNameFormatter.extractFieldList(activity.photoList, "url");
        }
        activity.openPhotoBrowser(urls, position);
    }

    @Override
    public void onDeleteClick(int position) {
        activity.removePhoto(position);
    }

    @Override
    public void onAddClick() {
        activity.checkCameraPermission();
    }
}
