/*
 * A ViewPager adapter that builds a fresh full-size ImageView for each page and loads that
 * position's url into it with ImageLoader. The url list belongs to the caller and is read on every
 * getCount and instantiateItem call. Because getItemPosition always answers POSITION_NONE,
 * notifyDataSetChanged makes the pager throw away every page and build them again from the list.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import common.utils.ImageLoader;

import java.util.List;

/**
 * 全屏浏览照片，每页一张。照片列表由调用方持有，删除后 notifyDataSetChanged 会重建所有页。
 */
public class PhotoPreviewAdapter extends PagerAdapter {

    private final Context context;
    private final List<String> photoUrls;
    // true: a tap goes to listener
    private final boolean clickable;
    /**
     * Package-private. A tap reaches it only when clickable is true and the listener was set
     * before the page was instantiated.
     */
    OnItemClickListener listener;

    public PhotoPreviewAdapter(Context context, List<String> photoUrls, boolean clickable) {
        this.context = context;
        this.photoUrls = photoUrls;
        this.clickable = clickable;
    }

    @Override
    public int getCount() {
        return photoUrls.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.FIT_CENTER);
        ImageLoader.display(context, photoUrls.get(position), imageView);
        // Both conditions are checked when the page is created, so setting listener later affects
        // only pages built afterwards.
        if (clickable && listener != null) {
            imageView.setOnClickListener(new PhotoPreviewClickListener(this, position));
        }
        // MATCH_PARENT in both directions lets FIT_CENTER scale the photo to the whole page.
        container.addView(imageView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    /**
     * Pages are rebuilt after a change, so a deleted photo does not stay on screen.
     */
    @Override
    public int getItemPosition(Object object) {
        return POSITION_NONE;
    }

    public interface OnItemClickListener {
        void onItemClick(int position);
    }
}
