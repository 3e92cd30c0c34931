/*
 * Forwards the filter popup's dismissal to the owner's FilterStateListener. The listener is read
 * at dismiss time, so one set after construction is still notified.
 */
package com.callalin.anyi.module.search_goods.view;

import android.widget.PopupWindow;

class PopupDismissListener implements PopupWindow.OnDismissListener {

    final PriceFilterPopup owner;

    PopupDismissListener(PriceFilterPopup owner) {
        this.owner = owner;
    }

    @Override
    public void onDismiss() {
        if (owner.dismissListener != null) {
            owner.dismissListener.onDismissed();
        }
    }
}
