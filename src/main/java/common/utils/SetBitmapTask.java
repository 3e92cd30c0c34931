/*
 * Puts the decoded bitmap on the ImageCallback's view on the delivery handler's thread; a null
 * bitmap clears the view.
 */
package common.utils;

import android.graphics.Bitmap;

class SetBitmapTask implements Runnable {
    final ImageCallback owner;
    final Bitmap bitmap;

    SetBitmapTask(ImageCallback owner, Bitmap bitmap) {
        this.owner = owner;
        this.bitmap = bitmap;
    }

    public void run() {
        owner.imageView.setImageBitmap(bitmap);
    }
}
