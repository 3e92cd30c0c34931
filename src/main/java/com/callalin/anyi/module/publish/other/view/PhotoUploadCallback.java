/*
 * Adds a successfully uploaded photo to the activity's photo list and closes the loading dialog
 * that compressAndUpload opened. On failure it shows the error and closes the same dialog.
 */
package com.callalin.anyi.module.publish.other.view;

import android.net.Uri;

import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ImageUploader;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;

/** Photo upload callback */
class PhotoUploadCallback implements ImageUploader.UploadCallback {
    final PublishOtherActivity activity;

    PhotoUploadCallback(PublishOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long progress, long total) {}

    @Override
    public void onFailure(String error) {
        ToastUtils.showToast(activity, error);
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(String url) {
        int size = activity.photos.size();
        // The new photo is main only when the list holds exactly one entry before it is added.
        // Example: size 1 makes it main; size 3 does not.
        boolean isMain = (size == 1);
        // An entry of type -1 at the end stays last, with the new photo inserted just before it;
        // otherwise the photo is appended. The local URI comes from photoFile, so photoFile must
        // still name the uploaded file.
        if (activity.photos.get(size - 1).getType() == -1) {
            activity.photos.add(size - 1,
                    new GoodsPhoto(0, url, Uri.fromFile(activity.photoFile).toString(), isMain));
        } else {
            activity.photos.add(new GoodsPhoto(0, url, Uri.fromFile(activity.photoFile).toString(), isMain));
        }
        activity.photoAdapter.updateAll(activity.photos);
        LoadingDialogUtils.dismiss();
    }
}
