package common.ui.datacontent;

import android.view.View;

/**
 * 无数据布局
 */
public interface IEmptyLayout {

    /** 点击整个空布局 */
    interface OnClickEmptyLayoutListener extends View.OnClickListener {
    }

    /** 点击空布局里的按钮 */
    interface OnClickEmptyBtnListener extends View.OnClickListener {
    }
}
