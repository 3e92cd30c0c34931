/*
 * Routes photo grid taps on PublishBookActivity: opening starts the preview with the photo URLs,
 * deleting calls removePhoto, and adding takes a picture once camera permission exists. Missing
 * permission is requested with code 100, which onRequestPermissionsResult treats as the camera
 * case.
 */
package com.callalin.anyi.module.publish.book.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ContactNameFormatter;
import common.utils.ToastUtils;

import java.util.List;

class PhotoGridListener implements PhotoGridAdapter.PhotoActionListener {

    final PublishBookActivity activity;

    PhotoGridListener(PublishBookActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int position) {
        List<GoodsPhoto> urls;
        // 未满6张时去掉最后一项
        if (activity.photos.size() != 6) {
            // Under six entries the last one is left out, e.g. four entries give three URLs, so
            // preview indexes equal grid indexes.
            urls = activity.photos.subList(0, activity.photos.size() - 1);
        } else {
            urls = activity.photos;
        }
        List<String> list = ContactNameFormatter.collectField(urls, "url");
        activity.browsePhotos(list, position);
    }

    @Override
    public void onDeleteClick(int position) {
        activity.removePhoto(position);
    }

    @Override
    public void onAddClick() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {  // 已经获得打开相机的权限
            activity.takePhoto();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                // The rationale toast appears only after an earlier refusal; the request is made
                // either way.
                ToastUtils.showToast(activity, "请授予app使用相机的权限");
            }
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        }
    }

}
