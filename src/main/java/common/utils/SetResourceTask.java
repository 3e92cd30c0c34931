/*
 * Puts the given drawable resource on the image view when run, on whichever thread runs it; the
 * owner loader is kept in a field but run does not read it.
 */
package common.utils;

import android.widget.ImageView;

class SetResourceTask implements Runnable {
    final HttpClientManager.ImageLoader owner;
    final ImageView imageView;
    final int resId;

    SetResourceTask(HttpClientManager.ImageLoader owner, ImageView imageView, int resId) {
        this.owner = owner;
        this.imageView = imageView;
        this.resId = resId;
    }

    public void run() {
        this.imageView.setImageResource(this.resId);
    }
}
