/*
 * Receives push messages from the Umeng SDK on behalf of PushManager, which passes itself in so
 * this handler can reach its callback and notification icon. Custom messages are posted to a
 * CustomMessageRunnable. Notification messages become a system notification here, but only while
 * the network is connected.
 */
package common.utils;

import android.app.Notification;
import android.content.Context;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.support.v4.app.NotificationCompat;

import com.callalin.anyi.R;
import com.umeng.message.UmengMessageHandler;
import com.umeng.message.entity.UMessage;

class CustomMessageHandler extends UmengMessageHandler {

    final PushManager pushManager;

    CustomMessageHandler(PushManager pushManager) {
        super();
        this.pushManager = pushManager;
    }

    @Override
    public void dealWithCustomMessage(final Context context, final UMessage msg) {
        // A Handler built with no arguments binds to the calling thread's Looper, so the runnable
        // runs later on that thread rather than inside this call.
        new Handler().post(new CustomMessageRunnable(this, context, msg));
    }

    //自定义展示通知样式
    @Override
    public Notification getNotification(Context context, UMessage msg) {
        Notification notification = null;
        // The callback fires for every notification message, before the network check and whatever
        // its result.
        if (pushManager.callback != null) {
            pushManager.callback.onMessageReceived();
        }
        if (NetworkUtils.isNetworkConnected(context)) {
            NotificationCompat.Builder builder = new NotificationCompat.Builder(context);
            builder.setContentTitle(msg.title)
                    .setContentText(msg.text)
                    .setTicker(msg.ticker)
                    .setAutoCancel(true)
                    .setDefaults(Notification.DEFAULT_ALL)
                    .setSmallIcon(pushManager.getNotificationIcon())
                    .setLargeIcon(BitmapFactory.decodeResource(context.getResources(), R.drawable.icon_app_small));
            notification = builder.build();
        }
        return notification;

    }
}
