/*
 * Click listener attached to the photo popup's title view; its handler takes no action.
 */
package com.callalin.anyi.module.userinfo.view;

import android.view.View;

class ChoiceClickListener implements View.OnClickListener {
    final UserinfoActivity activity;

    ChoiceClickListener(UserinfoActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
    }
}
