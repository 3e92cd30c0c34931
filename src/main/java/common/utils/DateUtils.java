/*
 * Formats epoch milliseconds with a pattern. Each call creates a new SimpleDateFormat using the
 * Chinese locale and the device's default time zone.
 */
package common.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

public class DateUtils {

    public static String format(long millis, String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(millis));
    }

    /**
     * Alias of format.
     */
    public static String formatDate(long millis, String pattern) {
        return format(millis, pattern);
    }

    /**
     * 当前时间，如 "2016-05-01 12:00:00"
     */
    public static String now() {
        return format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss");
    }
}
