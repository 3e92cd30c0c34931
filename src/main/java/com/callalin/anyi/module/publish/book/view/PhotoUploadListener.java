/*
 * Receives the result of uploading the captured photo. Failure shows the message; success adds a
 * GoodsPhoto with the returned URI and the local file URI. Both paths close the loading dialog
 * opened by compressAndUpload.
 */
package com.callalin.anyi.module.publish.book.view;

import android.net.Uri;

import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ImageUploader;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;

class PhotoUploadListener implements ImageUploader.UploadCallback {

    final PublishBookActivity activity;

    PhotoUploadListener(PublishBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onProgress(long currentSize, long totalSize) {
    }

    @Override
    public void onFailure(String msg) {
        ToastUtils.showToast(activity, msg);
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onSuccess(String photoUri) {
        boolean isFirstAdd = false;
        int lastAddPosition = activity.photos.size();
        // One entry means no photos yet, so the new photo becomes the main one.
        if (activity.photos.size() == 1) {
            isFirstAdd = true;
        }
        // 添加图片
        boolean lastIsAddItem = activity.photos.get(lastAddPosition - 1).getType() == -1;
        if (lastIsAddItem) {
            activity.photos.add(lastAddPosition - 1, new GoodsPhoto(0, photoUri, Uri
                    .fromFile(activity.photoFile).toString(), isFirstAdd));
        } else {
            activity.photos.add(new GoodsPhoto(0, photoUri, Uri.fromFile(activity.photoFile)
                    .toString(), isFirstAdd));
        }
        activity.photoAdapter.updateAll(activity.photos);
        LoadingDialogUtils.dismiss();
    }
}
