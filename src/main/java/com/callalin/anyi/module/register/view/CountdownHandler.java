/*
 * Updates the registration screen's code button and phone field from countdown messages. A message
 * with what 1 disables the button, shows the seconds left from arg1 and locks the phone field; any
 * other what value restores both.
 */
package com.callalin.anyi.module.register.view;

import android.os.Handler;
import android.os.Message;

import com.callalin.anyi.R;

class CountdownHandler extends Handler {
    final RegisterActivity activity;

    CountdownHandler(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // Example: arg1 60 with what 1 shows "60s" on the button.
        if (msg.what == 1) {
            activity.getCodeButton.setClickable(false);
            activity.getCodeButton.setText(msg.arg1 + "s");
            activity.getCodeButton.setBackgroundResource(R.drawable.bg_btn_changed);
            activity.phoneInput.setFocusable(false);

        } else {
            activity.getCodeButton.setClickable(true);
            activity.getCodeButton.setText("获取验证码");
            activity.getCodeButton.setBackgroundResource(R.drawable.shape_btn_register);
            activity.phoneInput.setFocusable(true);
        }
    }
}
