package com.callalin.anyi.module.main.me.view;

import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.callalin.anyi.task.BlurImageTask;

class PhotoLoadCallback extends com.lidroid.xutils.a.a.a_2<ImageView> {

    final MeFragment fragment;

    PhotoLoadCallback(MeFragment meFragment) {
        fragment = meFragment;
    }

    @Override
    public void a(ImageView imageView, String s, Bitmap bitmap, com.lidroid.xutils.a.c_2 config, com.lidroid.xutils.a.a.b_2 from) {
        new BlurImageTask(fragment.getActivity(), imageView, bitmap).execute();
    }

    @Override
    public void a(ImageView imageView, String s, Drawable drawable) {
    }
}
