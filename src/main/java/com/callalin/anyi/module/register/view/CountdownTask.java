/*
 * Runs on a background thread and posts one message per second to the activity's countdown
 * handler, counting arg1 down from 60 to 1, then ends.
 */
package com.callalin.anyi.module.register.view;

import android.os.Message;

class CountdownTask implements Runnable {
    final RegisterActivity activity;

    CountdownTask(RegisterActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        int time = 60;
        while (true) {
            if (time >= 1) {
                Message message = Message.obtain();
                message.arg1 = time;
                // Only the last tick (time 1) uses what 0, so the button shows 60s through 2s and
                // is restored about 59 seconds after the start.
                if (time != 1)
                    message.what = 1;
                else
                    message.what = 0;
                activity.countdownHandler.sendMessage(message);
                time--;
                try {
                    Thread.sleep(1000);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                break;
            }
        }
    }
}
