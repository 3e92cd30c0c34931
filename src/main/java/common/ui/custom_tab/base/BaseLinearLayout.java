/*
 * Abstract tab row: subclasses decide what opening and closing a tab at a given position does, and
 * report whether any tab is open.
 */
package common.ui.custom_tab.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.LinearLayout;

/**
 * 一排标签，每个标签打开自己的弹出列表
 */
public abstract class BaseLinearLayout extends LinearLayout {

    public BaseLinearLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** 是否有标签打开着 */
    public abstract boolean isShowing();

    /** 打开第tabPosition个标签 */
    public abstract void onOpen(int tabPosition);

    /** 关闭第tabPosition个标签 */
    public abstract void onClose(int tabPosition);
}
