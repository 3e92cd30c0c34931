/*
 * Reports a selection as a tab position plus an item position within it.
 */
package common.ui.custom_tab.base;

/**
 * 第tab个标签的弹出列表中第item项被选中
 */
public interface OnChildItemSelectListener {

    void onChildItemSelect(int tab, int item);
}
