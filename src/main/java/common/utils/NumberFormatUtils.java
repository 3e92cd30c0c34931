/*
 * Formats numbers with shared DecimalFormat patterns and adds the leading zero those patterns
 * leave out for values below one.
 */
package common.utils;

import java.text.DecimalFormat;

/**
 * 数字格式化
 *
 */
public class NumberFormatUtils {

    public static DecimalFormat ONE_DECIMAL_FORMAT = new DecimalFormat("#.0");
    public static DecimalFormat TWO_DECIMAL_FORMAT = new DecimalFormat("#.00");

    /**
     * 格式化小数部分的位数
     *
     * @param value   给定的值
     * @param decimal 给定的格式
     * @return 格式化之后的字符串
     */
    public static String formatDecimal(Object value, DecimalFormat decimal) {
        String result = decimal.format(value);
        // "#.0" prints 0.5 as ".5", which becomes "0.5". 3.456 with "#.00" gives "3.46" and is
        // left as it is.
        if (result.startsWith(".")) {
            result = "0" + result;
        }
        return result;
    }
}
