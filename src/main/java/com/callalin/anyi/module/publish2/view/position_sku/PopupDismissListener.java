/*
 * Undoes what SkuMorePopup.show set up: it collapses the list, clears isShowing so the back key
 * reaches the activity again, and restores full window opacity.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {
    final SkuMorePopup popup;

    PopupDismissListener(SkuMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onDismiss() {
        popup.listView.collapse();
        popup.isShowing = false;
        popup.setWindowAlpha(1);
    }
}
