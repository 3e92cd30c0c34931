/*
 * Handles the popup's camera entry the same way as the gallery entry. It opens the camera when
 * camera permission is held; otherwise it shows a rationale toast if the system asks for one and
 * then requests the permission.
 */
package com.callalin.anyi.module.userinfo.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import common.utils.ToastUtils;

class TakePhotoClickListener implements View.OnClickListener {
    final UserinfoActivity activity;

    TakePhotoClickListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.CAMERA)
                == PackageManager.PERMISSION_GRANTED) {
            activity.openCamera();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.CAMERA)) {
                ToastUtils.showToast(activity, "请授予app使用相机的权限");
            }
            // The literal 100 equals REQUEST_CAMERA_PERMISSION, so the reply reaches the camera
            // branch of onRequestPermissionsResult.
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.CAMERA},
                    100);
        }

    }
}
