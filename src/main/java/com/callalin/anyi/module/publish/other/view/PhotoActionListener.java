/*
 * Handles taps from the photo grid on the publish screen: browsing, deleting and adding photos. It
 * reads and changes the activity's shared photo list, and asks for the camera permission before
 * opening the camera.
 */
package com.callalin.anyi.module.publish.other.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;

import com.callalin.anyi.adapter.PhotoGridAdapter;
import com.callalin.anyi.bean.GoodsPhoto;

import common.utils.ContactNameFormatter;
import common.utils.ToastUtils;

import java.util.List;

/** Photo grid action handler */
class PhotoActionListener implements PhotoGridAdapter.PhotoActionListener {
    final PublishOtherActivity activity;

    PhotoActionListener(PublishOtherActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onPhotoClick(int position) {
        List<GoodsPhoto> photos = activity.photos;
        // Below six entries, the last one is left out of the browsed URLs; at six, every entry is
        // passed. Example: five entries pass the first four URLs, with position unchanged.
        List<GoodsPhoto> toUse = (photos.size() != 6)
                ? photos.subList(0, photos.size() - 1)
                : photos;
        activity.browsePhotos(ContactNameFormatter.extractFieldList(toUse, "url"), position);
    }

    @Override
    public void onDeleteClick(int position) {
        activity.removePhoto(position);
    }

    @Override
    public void onAddClick() {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            activity.openCamera();
        } else {
            // The explanation toast shows only when the system reports that a rationale is due;
            // the permission request is made either way.
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                ToastUtils.showToast(activity, "请授予app使用相机的权限");
            }
            // Request code 100 must match REQUEST_PERMISSION_CAMERA, which the activity checks in
            // onRequestPermissionsResult so it can open the camera once access is granted.
            ActivityCompat.requestPermissions(activity,
                    new String[]{Manifest.permission.CAMERA},
                    100);
        }
    }
}
