package common.ui.datacontent;

import android.view.View;

/**
 * 加载失败布局
 */
public interface IFailLayout {

    /** 点击重新加载按钮 */
    interface OnClickReloadButtonListener extends View.OnClickListener {
    }
}
