/*
 * Loads an image response into an ImageView at a reduced size. The body stream first goes to
 * ImageSizeUtils to get the image size, which together with the view's size gives an inSampleSize.
 * The stream is then rewound, or fetched again if it cannot be, and decoded with that sample size.
 * The bitmap is posted to the loader's delivery handler, and failures show errorResId through
 * setResource.
 */
package common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;

class ImageCallback implements com.squareup.okhttp.Callback {
    final HttpClientManager.ImageLoader owner;
    final ImageView imageView;
    final int errorResId;
    final String url;
    final Object tag;

    ImageCallback(HttpClientManager.ImageLoader owner, ImageView imageView, int errorResId, String url, Object tag) {
        this.owner = owner;
        this.imageView = imageView;
        this.errorResId = errorResId;
        this.url = url;
        this.tag = tag;
    }

    public void onFailure(com.squareup.okhttp.Request al, IOException ex) {
        owner.setResource(imageView, errorResId);
    }

    public void onResponse(com.squareup.okhttp.Response response) {
        InputStream input = null;
        try {
            input = response.body().byteStream();
            int inSampleSize = HttpClientManager.ImageSizeUtils.calculateInSampleSize(
                    HttpClientManager.ImageSizeUtils.getImageSize(input),
                    HttpClientManager.ImageSizeUtils.getImageViewSize(imageView));
            try {
                input.reset();
            } catch (IOException e) {
                // the stream cannot be rewound, so fetch the image again
                try {
                    input.close();
                } catch (IOException closeEx) {
                    closeEx.printStackTrace();
                }
                // This second request runs synchronously on the callback's thread, with the same
                // url and tag; its stream is the one decoded and then closed in finally.
                input = owner.outer.getDelegate.get(url, tag).body().byteStream();
            }
            BitmapFactory.Options options = new BitmapFactory.Options();

            options.inJustDecodeBounds = false;
            options.inSampleSize = inSampleSize;
            // A null result from decodeStream is still posted, which leaves the view without an
            // image rather than showing errorResId.
            final Bitmap bitmap = BitmapFactory.decodeStream(input, null, options);
            owner.outer.deliveryHandler.post(new SetBitmapTask(this, bitmap));
        } catch (Exception e) {
            owner.setResource(imageView, errorResId);
        } finally {
            if(input!=null){
                try {
                    input.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

}
