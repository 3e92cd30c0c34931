package common.utils;

/**
 * BitmapUtils 的另一个名字
 */
public class ImageUtils extends BitmapUtils {
}
