/*
 * Reacts to any message from SplashActivity's one-second timer by opening the main screen with a
 * fade transition and closing the splash.
 */
package com.callalin.anyi.module.splash.view;

import android.os.Handler;
import android.os.Message;

class SplashHandler extends Handler {

    final SplashActivity activity;

    SplashHandler(SplashActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        activity.gotoMain();
        activity.overridePendingTransition(android.R.anim.fade_in,
                android.R.anim.fade_out);
        activity.finish();
    }
}
