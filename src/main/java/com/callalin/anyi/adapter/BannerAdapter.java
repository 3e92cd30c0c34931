/*
 * A ViewPager adapter that pages through a fixed list of ImageViews, one per page, either passed
 * in or built from drawable resource ids. The page view is its own key object, so isViewFromObject
 * is an identity test. A click handler is attached only when a page is instantiated after
 * setOnBannerClickListener; a page already shown gets one only when it is instantiated again.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

/**
 * 轮播图：每页一个 ImageView。点击只在设置了 OnBannerClickListener 时转发。
 */
public class BannerAdapter extends PagerAdapter {

    private final List<ImageView> imageViews;
    OnBannerClickListener itemClickListener;

    public BannerAdapter(List<ImageView> imageViews) {
        this.imageViews = imageViews;
    }

    /**
     * 本地图片资源，每个 id 一页
     */
    public BannerAdapter(Context context, int[] imageResIds) {
        imageViews = new ArrayList<>();
        for (int resId : imageResIds) {
            ImageView imageView = new ImageView(context);
            // FIT_XY stretches each image to fill the page, ignoring its aspect ratio.
            imageView.setScaleType(ImageView.ScaleType.FIT_XY);
            imageView.setImageResource(resId);
            imageViews.add(imageView);
        }
    }

    public void setOnBannerClickListener(OnBannerClickListener listener) {
        this.itemClickListener = listener;
    }

    @Override
    public int getCount() {
        return imageViews.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        return view == object;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        ImageView imageView = imageViews.get(position);
        if (itemClickListener != null) {
            imageView.setOnClickListener(new BannerClickListener(this, position));
        }
        // The same ImageView from the list is added again each time its page is instantiated,
        // which relies on destroyItem having removed it from the container first.
        container.addView(imageView);
        return imageView;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        container.removeView((View) object);
    }

    public interface OnBannerClickListener {
        void onImageClick(int position);
    }
}
