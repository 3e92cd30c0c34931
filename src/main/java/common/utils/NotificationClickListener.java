/*
 * Handles taps on push notifications for PushManager. Each of the four click actions the SDK tells
 * apart (custom action, launch app, open activity, open URL) only logs the custom payload and
 * passes the message to PushManager.handleMessage. Where a tap leads therefore depends on the
 * message's extras, not on which action the SDK chose.
 */
package common.utils;

import android.content.Context;

import com.umeng.message.UmengNotificationClickHandler;
import com.umeng.message.entity.UMessage;

class NotificationClickListener extends UmengNotificationClickHandler {
    final PushManager pushManager;

    NotificationClickListener(PushManager pushManager) {
        super();
        this.pushManager = pushManager;
    }

    @Override
    public void dealWithCustomAction(Context context, UMessage msg) {
        Logger.logStub("msg.custom:" + msg.custom + "--->dealWithCustomAction()--->UmengPushUtils");
        pushManager.handleMessage(msg);
    }

    @Override
    public void launchApp(Context context, UMessage msg) {
        Logger.logStub("msg.custom:" + msg.custom + "--->launchApp()--->UmengPushUtils");
        pushManager.handleMessage(msg);

    }

    @Override
    public void openActivity(Context context, UMessage msg) {
        Logger.logStub("msg.custom:" + msg.custom + "--->openActivity()--->UmengPushUtils");
        pushManager.handleMessage(msg);
    }

    @Override
    public void openUrl(Context context, UMessage msg) {
        Logger.logStub("msg.custom:" + msg.custom + "--->openUrl()--->UmengPushUtils");
        pushManager.handleMessage(msg);
    }

}
