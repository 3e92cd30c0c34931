/*
 * Decodes images from files, either at full size or subsampled by a power of two. Re-encodes a
 * bitmap as JPEG at falling quality to fit a size limit, and writes JPEGs to files. Several public
 * methods are plain aliases that forward to one implementation.
 */
package common.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 读取、压缩、保存图片（ImageUtils 是同一个类）。
 */
public class BitmapUtils {

    /**
     * 原尺寸读取，读不出时为 null
     */
    public static Bitmap decodeFile(File file) {
        return BitmapFactory.decodeFile(file.getAbsolutePath());
    }

    public static Bitmap decode(File file) {
        // Alias of decodeFile, as is loadBitmap.
        return decodeFile(file);
    }

    public static Bitmap loadBitmap(File file) {
        return decodeFile(file);
    }

    /**
     * 按 2 的幂缩小读取，使宽高都不小于 width x height 的最小尺寸
     */
    public static Bitmap decodeBitmap(String path, int width, int height) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        // This first pass reads only the dimensions and allocates no pixels.
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sampleSize = 1;
        // For example, for 4000x3000 toward 1000x700: 2 fits; 4 gives 1000x750 and still fits; 8
        // would give 500 wide, so the sample size is 4.
        while (options.outWidth / (sampleSize * 2) >= width && options.outHeight / (sampleSize * 2) >= height) {
            sampleSize *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sampleSize;
        return BitmapFactory.decodeFile(path, options);
    }

    /**
     * 降低 JPEG 质量直到不超过 maxKb 千字节（质量最低 10），返回压缩后的图片
     */
    public static Bitmap compressBitmap(Bitmap bitmap, int maxKb) {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        int quality = 100;
        bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        // The size divides by 1024 with truncation, so 100.9 KB passes a limit of 100. At quality
        // 10 the loop stops even if the image is still too big.
        while (out.size() / 1024 > maxKb && quality > 10) {
            out.reset();
            quality -= 10;
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        }
        // Decoding these JPEG bytes gives a bitmap with the same dimensions that carries the
        // compression loss.
        byte[] data = out.toByteArray();
        return BitmapFactory.decodeByteArray(data, 0, data.length);
    }

    /**
     * 以 JPEG 的 quality 质量写入 file（覆盖原文件）
     */
    public static void compressToFile(Bitmap bitmap, int quality, File file) {
        FileOutputStream out = null;
        // An open or close failure is printed and caught, so the method returns normally either
        // way.
        try {
            out = new FileOutputStream(file);
            bitmap.compress(Bitmap.CompressFormat.JPEG, quality, out);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (out != null) {
                try {
                    out.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    public static void compress(Bitmap bitmap, int quality, File file) {
        // Alias of compressToFile, as is saveCompressed.
        compressToFile(bitmap, quality, file);
    }

    public static void saveCompressed(Bitmap bitmap, int quality, File file) {
        compressToFile(bitmap, quality, file);
    }
}
