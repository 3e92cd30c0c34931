/*
 * Blurs a bitmap cheaply off the main thread: it shrinks the bitmap, runs a sliding-window average
 * over rows and then columns twice, and sets the small result on the ImageView in onPostExecute.
 * Both buffers are reused across passes, and the image view stretches the small result back up.
 */
package com.callalin.anyi.task;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.AsyncTask;
import android.widget.ImageView;

/**
 * 把图片缩小后做盒式模糊（横竖各两遍），再显示在 imageView 上。
 */
public class BlurImageTask extends AsyncTask<Void, Void, Bitmap> {

    /**
     * Shrink factor: an 800x600 bitmap is blurred at 100x75, so there are 64 times fewer pixels
     * and the blur looks wider once scaled up.
     */
    private static final int SCALE = 8;
    /**
     * A radius of 4 averages a window of 9 pixels.
     */
    private static final int RADIUS = 4;

    private final Context context;
    private final ImageView imageView;
    private final Bitmap bitmap;

    public BlurImageTask(Context context, ImageView imageView, Bitmap bitmap) {
        this.context = context;
        this.imageView = imageView;
        this.bitmap = bitmap;
    }

    @Override
    protected Bitmap doInBackground(Void... params) {
        // The lower bound of 1 keeps images smaller than 8 pixels from shrinking to a zero size,
        // which createScaledBitmap would reject.
        int width = Math.max(1, bitmap.getWidth() / SCALE);
        int height = Math.max(1, bitmap.getHeight() / SCALE);
        Bitmap small = Bitmap.createScaledBitmap(bitmap, width, height, true);
        int[] pixels = new int[width * height];
        int[] buffer = new int[width * height];
        small.getPixels(pixels, 0, width, 0, 0, width, height);
        // blurRows transposes its output, so the second call, with width and height swapped, blurs
        // the original columns and transposes back; after each iteration pixels holds the image
        // upright again, and repeating the box blur gives a smoother falloff.
        for (int i = 0; i < 2; i++) {
            blurRows(pixels, buffer, width, height);
            blurRows(buffer, pixels, height, width);
        }
        // ARGB_8888 matches the packed 32-bit ints that blurRows writes.
        Bitmap blurred = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        blurred.setPixels(pixels, 0, width, 0, 0, width, height);
        return blurred;
    }

    @Override
    protected void onPostExecute(Bitmap blurred) {
        // onPostExecute runs on the UI thread, so touching the view here is allowed.
        imageView.setImageDrawable(new BitmapDrawable(context.getResources(), blurred));
    }

    /**
     * 每行取 2 * RADIUS + 1 个像素的平均值（边缘像素重复），结果转置写入 out
     */
    private static void blurRows(int[] in, int[] out, int width, int height) {
        // The count each channel sum is divided by, 9 for RADIUS 4.
        int size = 2 * RADIUS + 1;
        for (int y = 0; y < height; y++) {
            int row = y * width;
            int a = 0, r = 0, g = 0, b = 0;
            for (int i = -RADIUS; i <= RADIUS; i++) {
                // Builds the window for x = 0; indices below 0 are clamped to the first pixel, so
                // with RADIUS 4 that pixel is counted five times.
                int p = in[row + Math.min(Math.max(i, 0), width - 1)];
                // The unsigned shift keeps alpha from turning negative when its top bit is set.
                a += p >>> 24;
                r += (p >> 16) & 0xff;
                g += (p >> 8) & 0xff;
                b += p & 0xff;
            }
            for (int x = 0; x < width; x++) {
                // The transposed index: with width 100 and height 75, pixel (x=2, y=3) goes to
                // 2*75+3 = 153. Integer division rounds each average down.
                out[x * height + y] = (a / size) << 24 | (r / size) << 16 | (g / size) << 8 | b / size;
                // Slides the window one step right: pixel x-RADIUS drops out and pixel x+RADIUS+1
                // comes in, each clamped to the row ends.
                int leave = in[row + Math.max(x - RADIUS, 0)];
                int enter = in[row + Math.min(x + RADIUS + 1, width - 1)];
                a += (enter >>> 24) - (leave >>> 24);
                r += ((enter >> 16) & 0xff) - ((leave >> 16) & 0xff);
                g += ((enter >> 8) & 0xff) - ((leave >> 8) & 0xff);
                b += (enter & 0xff) - (leave & 0xff);
            }
        }
    }
}
