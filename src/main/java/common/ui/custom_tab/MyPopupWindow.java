/*
 * Subclasses PopupWindow without adding or overriding any member.
 */
package common.ui.custom_tab;

import android.widget.PopupWindow;

public class MyPopupWindow extends PopupWindow {
}
