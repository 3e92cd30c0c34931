/*
 * Receives the result of uploading the cropped camera photo and inserts it into the activity's
 * shared photo list, keeping the add tile last. Both success and failure close the loading dialog
 * that uploadPhoto opened.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.net.Uri;

import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ImageUploader;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;

class PhotoUploadListener implements ImageUploader.UploadCallback {
	final PublishMobileActivity activity;

	PhotoUploadListener(PublishMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onProgress(long current, long total) {
	}

	@Override
	public void onFailure(String errMsg) {
		ToastUtils.showToast(activity, errMsg);
		LoadingDialogUtils.dismiss();
	}

	@Override
	public void onSuccess(String path) {
		int size = activity.photos.size();
		// Size 1 means only one entry exists before this upload, so the new photo becomes the main
		// one; for example, [add tile] becomes [photo(main), add tile].
		boolean isMain = size == 1 ? true : false;
		GoodsPhoto added = activity.photos.get(size - 1);
		// the add-photo placeholder (type -1) stays last
		if (added.getType() == -1) {
			activity.photos.add(size - 1, new GoodsPhoto(0, path, Uri.fromFile(activity.cameraFile).toString(),
					isMain));
		} else {
			activity.photos.add(new GoodsPhoto(0, path, Uri.fromFile(activity.cameraFile).toString(), isMain));
		}
		activity.photoAdapter.updateAll(activity.photos);
		LoadingDialogUtils.dismiss();
	}

}
