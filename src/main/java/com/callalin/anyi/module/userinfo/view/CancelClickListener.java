/*
 * Click listener for the photo popup's cancel entry; it closes the popup and undims the screen.
 */
package com.callalin.anyi.module.userinfo.view;

import android.view.View;

class CancelClickListener implements View.OnClickListener {
    final UserinfoActivity activity;

    CancelClickListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.dismissPopupWindow();
    }
}
