// Stand-in for the Umeng push UmengMessageHandler, which no registry serves: PushAgent.deliver hands
// custom messages to dealWithCustomMessage and posts the Notification that getNotification builds.
package com.umeng.message;

import android.app.Notification;
import android.content.Context;

import com.umeng.message.entity.UMessage;

public class UmengMessageHandler {

    public void dealWithCustomMessage(Context context, UMessage msg) {
    }

    /** null: nothing is posted. */
    public Notification getNotification(Context context, UMessage msg) {
        return null;
    }
}
