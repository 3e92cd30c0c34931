/*
 * Does the same work as FastBlurCallback but is used by showLoginProfile. The loaded header image
 * goes to BlurImageTask together with its ImageView and the activity, and a failed load does
 * nothing here.
 */
package com.callalin.anyi.module.user_center.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.callalin.anyi.task.BlurImageTask;

class LoginFastBlurCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<ImageView> {

    final UserCenterActivity activity;

    LoginFastBlurCallback(UserCenterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onLoadFailed(ImageView container, String uri, Drawable drawable) {
    }

    @Override
    public void onLoadCompleted(ImageView container, String uri, Bitmap bitmap,
                                com.lidroid.xutils.bitmap.BitmapDisplayConfig config,
                                com.lidroid.xutils.bitmap.callback.BitmapLoadFrom from) {
        new BlurImageTask(activity, container, bitmap).execute();
    }
}
