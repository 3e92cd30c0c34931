package com.callalin.anyi.module.main.me.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.callalin.anyi.task.BlurImageTask;

class PhotoLoadCallback extends com.lidroid.xutils.bitmap.callback.BitmapLoadCallBack<ImageView> {

    final MeFragment fragment;

    PhotoLoadCallback(MeFragment meFragment) {
        fragment = meFragment;
    }

    @Override
    public void onLoadCompleted(ImageView imageView, String s, Bitmap bitmap, com.lidroid.xutils.bitmap.BitmapDisplayConfig config, com.lidroid.xutils.bitmap.callback.BitmapLoadFrom from) {
        new BlurImageTask(fragment.getActivity(), imageView, bitmap).execute();
    }

    @Override
    public void onLoadFailed(ImageView imageView, String s, Drawable drawable) {
    }
}
