/*
 * Handles the popup's gallery entry. If storage read permission is already granted, it opens the
 * gallery directly; otherwise it requests that permission. A rationale toast is shown first only
 * when the system says one is due, that is, after an earlier refusal. The request uses the
 * activity's public storage code, so the answer arrives in onRequestPermissionsResult, which opens
 * the gallery on grant.
 */
package com.callalin.anyi.module.userinfo.view;

import android.Manifest;
import android.content.pm.PackageManager;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.view.View;

import common.utils.ToastUtils;

class PickPhotoClickListener implements View.OnClickListener {
    final UserinfoActivity activity;

    PickPhotoClickListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (ContextCompat.checkSelfPermission(activity, Manifest.permission.READ_EXTERNAL_STORAGE)
                == PackageManager.PERMISSION_GRANTED) {
            activity.openGallery();
        } else {
            if (ActivityCompat.shouldShowRequestPermissionRationale(activity,
                    Manifest.permission.READ_EXTERNAL_STORAGE)) {
                ToastUtils.showToast(activity, "请授予app打开相册权限");
            }
            ActivityCompat.requestPermissions(activity, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE},
                    UserinfoActivity.REQUEST_STORAGE_PERMISSION);
        }
    }
}
