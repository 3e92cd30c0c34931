/*
 * Converts Chinese text to pinyin with pinyin4j, either as whole syllables or as one initial
 * letter per character, and picks an index letter, with "#" for text that fails the checks. The
 * conversion methods first rewrite the case and tone settings of the shared static pinyinFormat.
 * They then convert each character over 128 using the first reading pinyin4j returns and keep
 * other characters as they are.
 */
package common.utils;

import android.text.TextUtils;
import android.util.Log;

import java.util.regex.Pattern;

public class PinyinUtils {


	private static String chineseRegex = "[\\u4e00-\\u9fa5]+";
	private static Pattern chinesePattern = Pattern.compile(chineseRegex);

	private static final String TAG = PinyinUtils.class.getSimpleName();
	private static net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat pinyinFormat = new net.sourceforge.pinyin4j.format.HanyuPinyinOutputFormat();

	/**
	 * str must be non-empty; only its first character is passed on.
	 */
	public static String firstLetter(String str) {
		return indexLetter(str.substring(0, 1));
	}

	/**
	 *
	 * @param str 某个字
	 * @param allupper 结果是否大写
	 * @return 某个字的首字与拼音缩写,
	 */
	public static String firstLetter(String str, boolean allupper) {
		// The whole string must consist of characters in the regex range, or the result is "#";
		// only the first character is then converted.
		if (!TextUtils.isEmpty(str) && str.matches(chineseRegex)) {
			return toInitials(str.substring(0, 1), allupper);
		} else {
			return "#";
		}
	}

	public static String indexLetter(String str) {
		// The first character must be at least 'A' and, unless it is in the Chinese range, at most
		// 'z'; a digit or space gives "#". The whole string, not just its first character, is
		// converted, so "abc" gives "abc".
		if (!TextUtils.isEmpty(str) &&
				(chinesePattern.matcher(str.substring(0, 1)).matches() || (str.charAt(0) <= 'z')) &&
				(str.charAt(0) >= 'A')) {
			return toInitials(str, false);
		} else {
			return "#";
		}
	}


	/**
	 * 汉字转为拼音缩写
	 * @param allupper 结果是否大写
	 * @return pinyin
	 */
	public static String toInitials(String chineseLanguage, boolean allupper) {
		StringBuffer buffer = new StringBuffer();
		char[] cl_chars = chineseLanguage.toCharArray();
		pinyinFormat.setCaseType(allupper ? net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE : net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		pinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < cl_chars.length; i++) {
			//如果字符不是ASCII字符,则转为汉语拼音,并取第一个字母
			if (cl_chars[i] > 128) {
				try {
					String[] tips = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(cl_chars[i],pinyinFormat);
					// null comes back for a character with no pinyin, which is then dropped.
					if (tips != null) {
						buffer.append(tips[0].charAt(0));
					}
				} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
					e1.printStackTrace();
				}
			} else {
				buffer.append(cl_chars[i]);
			}
		}
		// \W removes every character other than letters, digits and underscore, so "a-b 1" comes
		// out as "ab1".
		String output = buffer.toString().replaceAll("\\W", "").trim();
		if (allupper) {
			return output.toUpperCase();
		} else {
			return output;
		}
	}

	public static String toPinyin(String text) {
		return toPinyin(text, false);
	}

	public static String toPinyin(String text, boolean upperCase) {
		StringBuffer buffer = new StringBuffer();
		char[] pinyinChars = text.toCharArray();
		pinyinFormat.setCaseType(upperCase ? net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.UPPERCASE : net.sourceforge.pinyin4j.format.HanyuPinyinCaseType.LOWERCASE);
		pinyinFormat.setToneType(net.sourceforge.pinyin4j.format.HanyuPinyinToneType.WITHOUT_TONE);
		for (int i = 0; i < pinyinChars.length; i++) {
			if (pinyinChars[i] > 128) {
				try {
					// For a character over 128 with no pinyin the array is null, the [0] access
					// throws, and the generic catch logs the text and skips that character.
					// Syllables are joined with no separator.
					String str = net.sourceforge.pinyin4j.PinyinHelper.toHanyuPinyinStringArray(pinyinChars[i], pinyinFormat)[0];
					buffer.append(str);
				} catch (net.sourceforge.pinyin4j.format.exception.BadHanyuPinyinOutputFormatCombination e1) {
					e1.printStackTrace();
				} catch (Exception e) {
					Log.w(TAG, text);
					e.printStackTrace();
				}

			} else {
				buffer.append(pinyinChars[i]);
			}
		}
		String output = buffer.toString();
		if (upperCase) {
			return output.toUpperCase();
		} else {
			return output;
		}
	}
}
