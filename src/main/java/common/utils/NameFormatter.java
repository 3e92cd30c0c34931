package common.utils;

/**
 * ContactNameFormatter 的另一个名字
 */
public class NameFormatter extends ContactNameFormatter {
}
