/*
 * Runs on its own thread and posts one message per second to the activity's countdownHandler for
 * sixty seconds, and leaves all view changes to the handler.
 */
package com.callalin.anyi.module.forgetpassword.view;

import android.os.Message;

class CountdownTask implements Runnable {
    final ForgetPasswordActivity activity;

    CountdownTask(ForgetPasswordActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {

        // 60秒倒计时，最后一条消息恢复获取验证码按钮
        for (int i = 60; i >= 1; i--) {
            Message msg = Message.obtain();
            msg.arg1 = i;
            // From 60 down to 2 each message is a tick. The last one (i == 1) uses what 0, so the
            // button is restored instead of showing "1s".
            if (i != 1) {
                msg.what = 1;
            } else {
                msg.what = 0;
            }
            activity.countdownHandler.sendMessage(msg);
            try {
                // An interrupt is only logged, and the loop carries on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }
    }
}
