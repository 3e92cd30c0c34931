/*
 * Passes the popup's edited copy of the filters to the registered listener, if there is one, then
 * dismisses the window, which runs PopupDismissListener.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;

/**
 * Popup中【确定】按钮的ClickListener
 */
class PopupConfirmClickListener implements View.OnClickListener {
    final SkuMorePopup popup;

    PopupConfirmClickListener(SkuMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        if (popup.tabsListener != null) {
            popup.tabsListener.onConfirm(popup.tempTabs);
        }
        popup.popupWindow.dismiss();
    }
}
