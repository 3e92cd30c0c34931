/*
 * Callback that reports the position of a selected item.
 */
package common.base;

public interface OnSelectCommonItemListener {

    public void onSelectCommonItem(int position);
}
