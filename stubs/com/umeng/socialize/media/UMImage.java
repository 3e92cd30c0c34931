// Stand-in for the Umeng social UMImage, which no registry serves: a share image given by url or resource id.
package com.umeng.socialize.media;

import android.content.Context;

public class UMImage {

    private final String url;

    public UMImage(Context context, int resId) {
        url = "res:" + resId;
    }

    public UMImage(Context context, String url) {
        this.url = url;
    }

    /** The url, or "res:<id>" for a resource image. */
    public String toUrl() {
        return url;
    }
}
