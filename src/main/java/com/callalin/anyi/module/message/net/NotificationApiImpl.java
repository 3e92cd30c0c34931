package com.callalin.anyi.module.message.net;

import com.callalin.anyi.bean.MessageBean;
import com.lidroid.xutils.db.b.f;
import com.lidroid.xutils.db.b.i;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.UserSession;

import java.util.List;

public class NotificationApiImpl implements NotificationApi {
    @Override
    public void fetchUnreadNotifications(HttpUtils.ResponseCallback<String> callback) {
        String requestParamName[] = {"is_read"};
        String requestParamValue[] = {"false"};
        HttpUtils.request("https://api.example/ne/notification/list.json", UserSession.createAuthorizedRequest(), requestParamName, requestParamValue, callback);
    }

    @Override
    public void markAsRead(int msgId, HttpUtils.ResponseCallback<String> callback) {
        String requestParamName[] = {"id"};
        String requestParamValue[] = {msgId + ""};
        HttpUtils.request("https://api.example/ne/notification/mark_as_read.json", UserSession.createAuthorizedRequest(), requestParamName, requestParamValue, callback);
    }

    //查询系统消息
    @Override
    public List<MessageBean> querySystemNotifications() {
        List<MessageBean> messageList = null;
        try {
            messageList = DbHolder
                    .getDbInstance()
                    .b(f.a(MessageBean.class)
                            .a("notification_type", "=", "2")
                            .b(i.a("recipient_id", "=", UserSession.getUserInfo().getUser_id()))
                            .a("sent", true));
        } catch (com.lidroid.xutils.c.b_2 e) {
            e.printStackTrace();
        }
        return messageList;
    }

    //查询活动消息
    @Override
    public List<MessageBean> queryActivityNotifications() {
        List<MessageBean> messageList = null;
        try {
            messageList = DbHolder
                    .getDbInstance()
                    .b(f.a(MessageBean.class).a("notification_type", "=", "5").b(i.a("recipient_id", "=", UserSession.getUserInfo().getUser_id()))
                            .a("sent", true));
        } catch (com.lidroid.xutils.c.b_2 e) {
            e.printStackTrace();
        }
        return messageList;

    }

    //查询其他消息
    @Override
    public List<MessageBean> queryOtherNotifications() {
        List<MessageBean> messageList = null;
        try {
            messageList = DbHolder
                    .getDbInstance()
                    .b(f.a(MessageBean.class).a("recipient_id", "=", UserSession.getUserInfo().getUser_id())
                            .b(i.a("notification_type", "!=", "2")
                                    .b("notification_type", "!=", "5"))
                            .a("sent", true));
        } catch (com.lidroid.xutils.c.b_2 e) {
            e.printStackTrace();
        }
        return messageList;
    }
}
