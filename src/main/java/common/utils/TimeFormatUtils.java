/*
 * Turns a past date into a short Chinese relative label such as "5分钟前", or into a yyyy-MM-dd date
 * once it is four weeks old or more. The String overload parses with the caller's pattern and
 * passes the Date on. Each unit helper divides the result of the one below it, so every count is
 * rounded down.
 */
package common.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class TimeFormatUtils {

	/**
	 * 1 second = 1,000 (msec)
	 */
	private static final long SECOND_MILLIS = 1000;
	/**
	 * 1 minute = 60 seconds = 60 x 1000 = 60,000 (msec)
	 */
	private static final long MINUTE_MILLIS = 60 * SECOND_MILLIS;
	/**
	 * 1 hour = 3,600 seconds = 3,600 x 1,000 = 3,600,000 (msec)
	 */
	private static final long HOUR_MILLIS = 60 * MINUTE_MILLIS;
	/**
	 * 1 day = 86,400 seconds = 86,400 x 1,000 = 86,400,000 (msec)
	 */
	private static final long DAY_MILLIS = 24 * HOUR_MILLIS;
	/**
	 * 1 week = 604,800 seconds = 604,800 x 1,000 = 604,800,000 (msec)
	 */
	private static final long WEEK_MILLIS = 7 * 24 * HOUR_MILLIS;
	/**
	 * 刚刚
	 */
	private static final String JUST_NOW = "刚刚";
	/**
	 * 秒前
	 */
	private static final String SECONDS_AGO = "秒前";
	/**
	 * 分钟前
	 */
	private static final String MINUTES_AGO = "分钟前";
	/**
	 * 小时前
	 */
	private static final String HOURS_AGO = "小时前";
	/**
	 * 天前
	 */
	private static final String DAYS_AGO = "天前";
	/**
	 * 周前
	 */
	private static final String WEEKS_AGO = "周前";

	/**
	 * "刚刚"
	 * "1秒前" 2秒前
	 * "1分钟前" ... "59分钟前"
	 * "1小时前" ... "23小时前"
	 * "1天前"   ... "6天前"
	 * "1周前" ... "3周前"
	 * "yyyy-MM-dd"
	 *
	 * @param time   日期
	 * @param format 如"yyyy-MM-dd HH:mm:ss"
	 */
	public static String toRelativeTime(String time, String format) {
		// SimpleDateFormat uses the default locale and time zone; on a parse failure the input
		// string is returned unchanged.
		SimpleDateFormat sdf = new SimpleDateFormat(format);
		try {
			Date date = sdf.parse(time);
			return toRelativeTime(date);
		} catch (ParseException e) {
			e.printStackTrace();
		}
		return time;
	}

	/**
	 * "刚刚"
	 * "1秒前" 2秒前
	 * "1分钟前" ... "59分钟前"
	 * "1小时前" ... "23小时前"
	 * "1天前"   ... "6天前"
	 * "1周前" ... "3周前"
	 * "yyyy-MM-dd"
	 */
	public static String toRelativeTime(Date date) {
		Date now = new Date();
		// Positive for past dates; a future date gives a negative interval and lands in the first
		// branch, "刚刚".
		long interval = now.getTime() - date.getTime();
		String relativeTime = "";

		// Each branch uses the largest unit below the next threshold, with integer division.
		// Example: 90,000 ms is under an hour, and toMinutes gives 90 / 60 = 1, so the label is
		// "1分钟前". Ten days gives 10 / 7 = 1, so the label is "1周前".
		if (interval < SECOND_MILLIS) {
			relativeTime = JUST_NOW;
		} else if (interval < MINUTE_MILLIS) {
			long seconds = toSeconds(interval);
			relativeTime = (seconds > 0 ? seconds : 1) + SECONDS_AGO;
		} else if (interval < HOUR_MILLIS) {
			long minutes = toMinutes(interval);
			relativeTime = (minutes > 0 ? minutes : 1) + MINUTES_AGO;
		} else if (interval < DAY_MILLIS) {
			long hours = toHours(interval);
			relativeTime = (hours > 0 ? hours : 1) + HOURS_AGO;
		} else if (interval < WEEK_MILLIS) {
			long days = toDays(interval);
			relativeTime = (days > 0 ? days : 1) + DAYS_AGO;
		} else if (interval < 4 * WEEK_MILLIS) {
			long weeks = toWeeks(interval);
			relativeTime = (weeks > 0 ? weeks : 1) + WEEKS_AGO;
		} else {
			// 其他时间统一展示日期
			SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
			// A new formatter is built on each call, so no SimpleDateFormat instance is shared
			// between calls or threads.
			relativeTime = format.format(date);
		}

		return relativeTime;
	}

	private static long toSeconds(long milliseconds) {
		return milliseconds / SECOND_MILLIS;
	}

	private static long toMinutes(long milliseconds) {
		return toSeconds(milliseconds) / 60;
	}

	private static long toHours(long milliseconds) {
		return toMinutes(milliseconds) / 60;
	}

	private static long toDays(long milliseconds) {
		return toHours(milliseconds) / 24;
	}

	private static long toWeeks(long milliseconds) {
		return toDays(milliseconds) / 7;
	}

	@SuppressWarnings("unused")
	private static long toMonths(long milliseconds) {
		return toDays(milliseconds) / 30;
	}

	@SuppressWarnings("unused")
	private static long toYears(long milliseconds) {
		return toMonths(milliseconds) / 365;
	}
}
