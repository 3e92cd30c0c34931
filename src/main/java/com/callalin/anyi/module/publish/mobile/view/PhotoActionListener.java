/*
 * Reacts to taps in the publish screen's photo grid. Viewing opens the browser with the current
 * photo URLs, and deleting removes one entry. Adding starts the camera if the CAMERA permission is
 * already held, and requests it otherwise.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.TextConvertor;
import common.utils.ToastUtils;

import java.util.List;

class PhotoActionListener implements PhotoGridAdapter.PhotoActionListener {
	final PublishMobileActivity activity;

	PhotoActionListener(PublishMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onPhotoClick(int position) {
		// With six entries the grid is full and every entry is a photo. Otherwise the last entry
		// is the add tile and is left out, so four entries yield three URLs.
		List<GoodsPhoto> subPhotos = activity.photos.size() == 6
				? activity.photos : activity.photos.subList(0, activity.photos.size() - 1);
		List<String> photoUrls = TextConvertor.extractFieldList(subPhotos, "url");
		activity.browsePhotos(photoUrls, position);
	}

	@Override
	public void onDeleteClick(int position) {// 删除某张照片
		activity.removePhoto(position);
	}

	@Override
	public void onAddClick() {// 添加新照片
		int apply = ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA);
		if (PackageManager.PERMISSION_GRANTED == apply) {
			activity.takePhoto();
		} else {
			boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(
					activity, Manifest.permission.CAMERA);
			if (shouldShowRequestPermissionRationale) {
				ToastUtils.showToast(activity, "请授予app使用相机的权限");
			}
			// Request code 100 matches REQUEST_PERMISSION_CAMERA, whose result handler calls
			// takePhoto when the permission is granted.
			ActivityCompat.requestPermissions(activity, new String[] { Manifest.permission.CAMERA },
					100);
		}

	}

}
