package common.ui.datacontent;

import android.view.View;

/**
 * 第二种无数据布局
 */
public interface IEmptySecondLayout {

    /** 点击整个第二空布局 */
    interface OnClickEmptySecondLayoutListener extends View.OnClickListener {
    }
}
