/*
 * Notification operations of two kinds. The first two send requests and report through a callback,
 * while the three query methods read stored MessageBean rows and return them directly.
 */
package com.callalin.anyi.module.message.net;

import com.callalin.anyi.bean.MessageBean;

import common.utils.HttpUtils;

import java.util.List;

public interface NotificationApi {
    void fetchUnreadNotifications(HttpUtils.ResponseCallback<String> callback);

    void markAsRead(int msgId, HttpUtils.ResponseCallback<String> callback);

    List<MessageBean> querySystemNotifications();

    List<MessageBean> queryActivityNotifications();

    List<MessageBean> queryOtherNotifications();
}
