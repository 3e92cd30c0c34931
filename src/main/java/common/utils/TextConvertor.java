package common.utils;

/**
 * ContactNameFormatter 的另一个名字
 */
public class TextConvertor extends ContactNameFormatter {
}
