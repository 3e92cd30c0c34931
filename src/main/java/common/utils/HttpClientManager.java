/*
 * Shares one OkHttpClient and one main-looper handler among helper types. GetDelegate runs a
 * blocking GET on the url after HttpUtils.serverUrl. The static helpers post error or success
 * callbacks to the main thread. ImageSizeUtils works out how far to downsample an image for a
 * view. Downloader and ImageLoader keep a reference to this manager, and ImageLoader posts
 * resource setting to the main thread.
 */
package common.utils;

import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.Response;

import java.io.IOException;
import java.io.InputStream;

/**
 * okhttp 2.7.5 helper: the parts FileDownloadCallback, ImageCallback, SetBitmapTask and
 * SetResourceTask use. Results are delivered on the main thread.
 */
class HttpClientManager {

    final OkHttpClient client = new OkHttpClient();
    final Handler deliveryHandler = new Handler(Looper.getMainLooper());
    final GetDelegate getDelegate = new GetDelegate();

    /**
     * Synchronous GET, tagged like HttpUtils requests.
     */
    class GetDelegate {
        Response get(String url, Object tag) throws IOException {
            Request request = new Request.Builder().url(HttpUtils.serverUrl(url)).tag(tag).build();
            // execute blocks the calling thread, so this must run off the main thread, where
            // Android rejects network calls.
            return client.newCall(request).execute();
        }
    }

    class Downloader {
        /**
         * Exposes the enclosing manager's client and handler to code holding a Downloader.
         */
        final HttpClientManager outer = HttpClientManager.this;
    }

    class ImageLoader {
        final HttpClientManager outer = HttpClientManager.this;

        void setResource(ImageView imageView, int resId) {
            // The task is posted rather than run directly, so the view is touched on the main
            // thread whichever thread calls this.
            outer.deliveryHandler.post(new SetResourceTask(this, imageView, resId));
        }
    }

    interface ResultCallback {
        void onError(Request request, Exception e);

        void onResponse(String result);
    }

    static void ioError(HttpClientManager manager, final Request request, final IOException e, final ResultCallback callback) {
        // The Runnable captures the request, the exception and the callback; the callback then
        // runs later on the main thread, not on the caller's thread.
        manager.deliveryHandler.post(new Runnable() {
            public void run() {
                callback.onError(request, e);
            }
        });
    }

    static void fileDownloadSucess(HttpClientManager manager, final String path, final ResultCallback callback) {
        manager.deliveryHandler.post(new Runnable() {
            public void run() {
                callback.onResponse(path);
            }
        });
    }

    /**
     * Characters not allowed in file names become '_'.
     */
    static String checkFileName(HttpClientManager manager, String fileName) {
        // The class covers backslash, slash, colon, asterisk, question mark, double quote, angle
        // brackets and bar; for example, "a/b:c.jpg" becomes "a_b_c.jpg".
        return fileName.replaceAll("[\\\\/:*?\"<>|]", "_");
    }

    static class ImageSize {
        final int width;
        final int height;

        ImageSize(int width, int height) {
            this.width = width;
            this.height = height;
        }
    }

    static class ImageSizeUtils {

        /**
         * Reads only the bounds. The stream is marked first where it can be, so reset works.
         */
        static ImageSize getImageSize(InputStream input) {
            if (input.markSupported()) {
                // A read limit of Integer.MAX_VALUE lets a later reset rewind past any number of
                // header bytes. Without mark support, the bytes read here are lost to later
                // decoding.
                input.mark(Integer.MAX_VALUE);
            }
            BitmapFactory.Options options = new BitmapFactory.Options();
            options.inJustDecodeBounds = true;
            BitmapFactory.decodeStream(input, null, options);
            // BitmapFactory sets both to -1 when the bounds cannot be decoded.
            return new ImageSize(options.outWidth, options.outHeight);
        }

        /**
         * The view's size, else its layout size, else the screen size.
         */
        static ImageSize getImageViewSize(ImageView imageView) {
            ViewGroup.LayoutParams params = imageView.getLayoutParams();
            // For example, a view not yet laid out with a MATCH_PARENT width, which is negative,
            // falls through to the screen width.
            int width = imageView.getWidth() > 0 ? imageView.getWidth() : params != null && params.width > 0 ? params.width
                    : ScreenUtils.getScreenWidth(imageView.getContext());
            int height = imageView.getHeight() > 0 ? imageView.getHeight() : params != null && params.height > 0 ? params.height
                    : ScreenUtils.getScreenHeight(imageView.getContext());
            return new ImageSize(width, height);
        }

        /**
         * Largest power of two that keeps the image at least as big as the view.
         */
        static int calculateInSampleSize(ImageSize image, ImageSize view) {
            int sampleSize = 1;
            // For example, 1080x1920 for a 300x300 view: 2 gives 540x960 and fits, while 4 gives
            // 270 wide, below 300, so the result is 2.
            while (image.width / (sampleSize * 2) >= view.width && image.height / (sampleSize * 2) >= view.height) {
                sampleSize *= 2;
            }
            return sampleSize;
        }
    }
}
