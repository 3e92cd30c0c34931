// Stand-in for the Umeng PushAgent, a cloud push service no registry serves. enable() registers this
// device under a random id kept for the process and reports it on the main looper; deliver() is the way
// a pushed message arrives, click() the way the user taps its notification.
package com.umeng.message;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.umeng.message.entity.UMessage;

import java.util.UUID;

public class PushAgent {

    private static final String REGISTRATION_ID = UUID.randomUUID().toString().replace("-", "");
    private static PushAgent instance;

    private Context context;
    private boolean enabled;
    private boolean registered;
    private int notificationId;
    private UmengMessageHandler messageHandler = new UmengMessageHandler();
    private UmengNotificationClickHandler clickHandler = new UmengNotificationClickHandler();

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) instance = new PushAgent();
        instance.context = context.getApplicationContext();
        return instance;
    }

    public void setResourcePackageName(String packageName) {
    }

    public void setMuteDurationSeconds(int seconds) {
    }

    public void setDebugMode(boolean debug) {
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        clickHandler = handler;
    }

    public void onAppStart() {
    }

    public void enable(final IUmengRegisterCallback callback) {
        enabled = true;
        registered = true;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onRegistered(REGISTRATION_ID);
            }
        }, true);
    }

    public void disable(final IUmengUnregisterCallback callback) {
        enabled = false;
        onMain(new Runnable() {
            @Override
            public void run() {
                if (callback != null) callback.onUnregistered(REGISTRATION_ID);
            }
        }, true);
    }

    public boolean isEnabled() {
        return enabled;
    }

    public boolean isRegistered() {
        return registered;
    }

    public String getRegistrationId() {
        return registered ? REGISTRATION_ID : "";
    }

    /** A pushed message arrives: custom ones go to the handler, others become a posted notification. */
    public void deliver(final UMessage msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if (!TextUtils.isEmpty(msg.custom)) {
                    messageHandler.dealWithCustomMessage(context, msg);
                    return;
                }
                Notification notification = messageHandler.getNotification(context, msg);
                if (notification != null) {
                    NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
                    manager.notify(++notificationId, notification);
                }
            }
        }, false);
    }

    /** The user taps the message's notification. */
    public void click(final UMessage msg) {
        onMain(new Runnable() {
            @Override
            public void run() {
                if ("go_activity".equals(msg.after_open)) clickHandler.openActivity(context, msg);
                else if ("go_url".equals(msg.after_open)) clickHandler.openUrl(context, msg);
                else if ("go_custom".equals(msg.after_open)) clickHandler.dealWithCustomAction(context, msg);
                else clickHandler.launchApp(context, msg);
            }
        }, false);
    }

    /** Runs on the main looper: posted, or at once when already there and later is false. */
    private static void onMain(Runnable r, boolean later) {
        if (!later && Looper.myLooper() == Looper.getMainLooper()) r.run();
        else new Handler(Looper.getMainLooper()).post(r);
    }
}
