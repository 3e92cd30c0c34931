/*
 * Work posted by CustomMessageHandler for a custom message: it records the message as clicked with
 * Umeng's tracker, then logs the message's custom payload and shows it in a long toast.
 */
package common.utils;

import android.content.Context;
import android.widget.Toast;

import com.umeng.message.UTrack;
import com.umeng.message.entity.UMessage;

class CustomMessageRunnable implements Runnable {
    final CustomMessageHandler handler;
    final Context context;
    final UMessage msg;

    CustomMessageRunnable(CustomMessageHandler handler, Context context, UMessage msg) {
        this.handler = handler;
        this.context = context;
        this.msg = msg;
    }

    @Override
    public void run() {
        //　统计自定义消息点击事件
        UTrack.getInstance(context.getApplicationContext()).trackMsgClick(msg);
        Logger.logStub("msg.custom:" + msg.custom + "--->dealWithCustomMessage()--->UmengPushUtils");
        // The toast uses the context given to the handler, not the application context.
        Toast.makeText(context, msg.custom + "--->dealWithCustomMessage()", Toast.LENGTH_LONG).show();
    }
}
