/*
 * Abstract single tab. Subclasses store the index passed to setIndex, change the tab's look in
 * open and close, and set its text and image. The listener set here is told which tab is opening
 * or closing.
 */
package common.ui.custom_tab.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.RelativeLayout;

/**
 * 标签栏里的一个标签。点击时由子类通知onClickLabelListener打开或关闭第index个标签
 */
public abstract class BaseTabLayout extends RelativeLayout {

    /** 标签序号 */
    protected int index;
    /**
     * Stays null until setOnClickLabelListener is called.
     */
    protected OnClickTabListener onClickLabelListener;

    public BaseTabLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnClickLabelListener(OnClickTabListener onClickLabelListener) {
        this.onClickLabelListener = onClickLabelListener;
    }

    /** 显示为打开 */
    public abstract void open();

    /** 显示为关闭 */
    public abstract void close();

    public abstract void setIndex(int index);

    public abstract void setTabText(String text);

    public abstract void setTabImage(int imgRes);
}
