/*
 * Routes the popup's clear button to SkuMorePopup.resetSelection, which selects the first grade of
 * every group again and collapses each group.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.view.View;

/**
 * Popup中【清空】按钮的ClickListener
 */
class PopupClearClickListener implements View.OnClickListener {
    final SkuMorePopup popup;

    PopupClearClickListener(SkuMorePopup popup) {
        this.popup = popup;
    }

    @Override
    public void onClick(View v) {
        popup.resetSelection();
    }
}
