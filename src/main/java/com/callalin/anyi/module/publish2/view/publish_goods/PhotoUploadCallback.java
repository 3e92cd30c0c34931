/*
 * Adds the photo that was just uploaded to the publish screen's photo grid, or shows the upload
 * error. On success it builds a GoodsPhoto from the remote URL and the local camera file, adds it
 * to the activity's shared photoList and refreshes the adapter. Both outcomes close the loading
 * dialog that handleCropResult opened.
 */
package com.callalin.anyi.module.publish2.view.publish_goods;

import android.net.Uri;

import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ImageUploader;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;

class PhotoUploadCallback implements ImageUploader.UploadCallback {
    final PublishActivity activity;

    PhotoUploadCallback(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentBytes, long totalBytes) {

    }

    @Override
    public void onFailure(String errCode) {
        ToastUtils.showToast(activity, errCode);
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(String url) {

        // An entry with type -1 is kept last, so a new photo goes just before it. For example,
        // with count 3 and a -1 entry at index 2, the photo is inserted at 2 and the -1 entry
        // moves to 3. When count is 1, the new photo is the first one added and is marked as main.
        int count = activity.photoList.size();
        boolean ismain = count == 1;

        if (activity.photoList.get(count - 1).getType() == -1) {
            activity.photoList.add(count - 1, new GoodsPhoto(0, url, Uri.fromFile(activity.cameraOutputFile).toString(), ismain));
        } else {
            activity.photoList.add(new GoodsPhoto(0, url, Uri.fromFile(activity.cameraOutputFile).toString(), ismain));
        }

        activity.photoAdapter.updateAll(activity.photoList);
        LoadingDialogUtils.dismiss();
    }
}
