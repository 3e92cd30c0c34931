/*
 * Has one method per direction, each given the tab's position.
 */
package common.ui.custom_tab.base;

/**
 * 标签被点击：要打开或要关闭
 */
public interface OnClickTabListener {

    void onOpening(int tabPosition);

    void onClosing(int tabPosition);
}
