/*
 * Feeds a message list view from the local notification store and forwards mark-as-read requests.
 * The three load methods query synchronously and pass the result straight to showMessages; that
 * result is null after a database error. markAsRead changes the database only after the server
 * call succeeds, through MarkReadCallback.
 */
package com.callalin.anyi.module.message.presenter;

import com.callalin.anyi.bean.MessageBean;
import com.callalin.anyi.module.message.net.NotificationApi;
import com.callalin.anyi.module.message.net.NotificationApiImpl;
import com.callalin.anyi.module.message.view.MessageListView;

public class NotificationPresenter {
    private MessageListView view;
    private NotificationApi api;

    public NotificationPresenter(MessageListView view) {
        this.view = view;
        api = new NotificationApiImpl();
    }

    //发布系统消息
    public void loadSystemNotifications() {
        view.showMessages(api.querySystemNotifications());
    }

    //发布活动消息
    public void loadActivityNotifications() {
        view.showMessages(api.queryActivityNotifications());
    }

    //发布其他消息
    public void loadOtherNotifications() {
        view.showMessages(api.queryOtherNotifications());
    }

    /**
     * msgId is sent to the server, while message is the stored row updated on success, so callers
     * must pass matching values.
     */
    public void markAsRead(int msgId, MessageBean message) {
        api.markAsRead(msgId, new MarkReadCallback(this, message));
    }
}
