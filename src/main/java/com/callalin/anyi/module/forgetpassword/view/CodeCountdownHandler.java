/*
 * Applies the countdown messages from CountdownTask to the reset-password screen. While the
 * countdown runs, the code button cannot be clicked, shows the seconds left and the phone field
 * cannot take focus. Any other message restores both.
 */
package com.callalin.anyi.module.forgetpassword.view;

import android.os.Handler;
import android.os.Message;

import com.callalin.anyi.R;

class CodeCountdownHandler extends Handler {
    final ForgetPasswordActivity activity;

    CodeCountdownHandler(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void handleMessage(Message msg) {
        super.handleMessage(msg);
        // what == 1 表示倒计时进行中，否则恢复按钮
        if (msg.what == 1) {
            // arg1 carries the seconds left, so a message with arg1 42 shows "42s" on the button.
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
