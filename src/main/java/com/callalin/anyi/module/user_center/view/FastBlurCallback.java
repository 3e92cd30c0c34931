/*
 * Receives the bitmap the image utility loaded for the header background and hands it, with the
 * target ImageView and the activity, to BlurImageTask. It is used for the anonymous profile, and a
 * failed load does nothing here.
 */
package com.callalin.anyi.module.user_center.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.callalin.anyi.task.BlurImageTask;

class FastBlurCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<ImageView> {

    final UserCenterActivity activity;

    FastBlurCallback(UserCenterActivity activity) {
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
