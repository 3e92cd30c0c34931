/*
 * Closes the photo popup on any touch reaching its content view, returning false so the view's own
 * touch handling still runs.
 */
package com.callalin.anyi.module.userinfo.view;

import android.view.MotionEvent;
import android.view.View;

class OutsideTouchListener implements View.OnTouchListener {
    final UserinfoActivity activity;

    OutsideTouchListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        activity.dismissPopupWindow();

        return false;
    }
}
