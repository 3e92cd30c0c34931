/*
 * Supplies text by position: a tab's label, and an item's label within a tab.
 */
package common.ui.custom_tab.base;

/**
 * 提供标签和弹出列表项的文字
 */
public interface OnGetTextListener {

    String getTabText(int tab);

    String getItemText(int tab, int item);
}
