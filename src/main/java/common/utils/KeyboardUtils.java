/*
 * Shows or hides the soft keyboard for a given input field through the system InputMethodManager.
 */
package common.utils;

import android.content.Context;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

/**
 * 系统键盘控制工具类
 */
public class KeyboardUtils {
    private KeyboardUtils() {
    }

    /**
     * 显示指定的输入框的系统键盘
     *
     * @param edit 输入框
     * @param context 上下文
     */
    public static void showKeyboard(EditText edit, Context context) {
        // The keyboard is requested twice: once tied to this field with SHOW_FORCED, then through
        // toggleSoftInput, which acts on the current input window rather than on the field.
        InputMethodManager imm = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        imm.showSoftInput(edit, InputMethodManager.SHOW_FORCED);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, InputMethodManager.HIDE_IMPLICIT_ONLY);
    }

    /**
     * 隐藏指定的输入框的系统键盘
     *
     * @param edit 输入框
     * @param context 上下文
     */
    public static void hideKeyboard(EditText edit, Context context) {
        ((InputMethodManager) context.getSystemService(
                Context.INPUT_METHOD_SERVICE)).hideSoftInputFromWindow(
                        edit.getWindowToken(), 0);
    }
    
}
