/*
 * Loads an image into an ImageView through Glide. Every public overload funnels into one request
 * that maps the url through HttpUtils.serverUrl and turns animation off.
 */
package common.utils;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestManager;

/**
 * Glide 加载网络图片或本地文件；网址经 HttpUtils.serverUrl。
 */
public class ImageLoader {

    public static void load(Context context, String url, ImageView view) {
        into(Glide.with(context), url, view);
    }

    /**
     * Glide.with(fragment) ties the request to the fragment's lifecycle, so the request is paused
     * or cleared along with the fragment.
     */
    public static void load(Fragment fragment, String url, ImageView view) {
        into(Glide.with(fragment), url, view);
    }

    /**
     * display, displayImage and loadImage are all aliases of load.
     */
    public static void display(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void displayImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    public static void displayImage(Fragment fragment, String url, ImageView view) {
        load(fragment, url, view);
    }

    public static void loadImage(Context context, String url, ImageView view) {
        load(context, url, view);
    }

    private static void into(RequestManager manager, String url, ImageView view) {
        // 圆形头像控件不支持渐变动画
        manager.load(HttpUtils.serverUrl(url)).dontAnimate().into(view);
    }
}
