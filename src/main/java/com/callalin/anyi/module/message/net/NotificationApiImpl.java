/*
 * Sends notification requests over HTTP and splits the locally stored notifications into three
 * groups by notification_type. The network methods attach an authorized request from UserSession,
 * pass parameters as two parallel arrays, and deliver results to the caller's callback. The query
 * methods build xUtils selectors limited to the logged-in user's recipient_id and sorted on sent
 * in descending order.
 */
package com.callalin.anyi.module.message.net;

import com.callalin.anyi.bean.MessageBean;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.UserSession;

import java.util.List;

public class NotificationApiImpl implements NotificationApi {
    @Override
    public void fetchUnreadNotifications(HttpUtils.ResponseCallback<String> callback) {
        // Names and values are matched by index, so the only parameter sent is is_read=false.
        String requestParamName[] = {"is_read"};
        String requestParamValue[] = {"false"};
        HttpUtils.request("https://api.example/ne/notification/list.json", UserSession.createAuthorizedRequest(), requestParamName, requestParamValue, callback);
    }

    @Override
    public void markAsRead(int msgId, HttpUtils.ResponseCallback<String> callback) {
        String requestParamName[] = {"id"};
        // The int id is turned into text because the parameter values are strings.
        String requestParamValue[] = {msgId + ""};
        HttpUtils.request("https://api.example/ne/notification/mark_as_read.json", UserSession.createAuthorizedRequest(), requestParamName, requestParamValue, callback);
    }

    //查询系统消息
    @Override
    public List<MessageBean> querySystemNotifications() {
        // Stays null if the query throws DbException, so callers must handle null.
        List<MessageBean> messageList = null;
        try {
            // Returns the rows of type "2", the same value UnreadCountPresenter.countUnread counts
            // as system. A logged-in user is needed, since the recipient filter reads
            // getUserInfo().getUser_id().
            messageList = DbHolder
                    .getDbInstance()
                    .findAll(Selector.from(MessageBean.class)
                            .where("notification_type", "=", "2")
                            .and(WhereBuilder.b("recipient_id", "=", UserSession.getUserInfo().getUser_id()))
                            .orderBy("sent", true));
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
        return messageList;
    }

    //查询活动消息
    @Override
    public List<MessageBean> queryActivityNotifications() {
        List<MessageBean> messageList = null;
        try {
            // Same shape as querySystemNotifications, but with type "5".
            messageList = DbHolder
                    .getDbInstance()
                    .findAll(Selector.from(MessageBean.class).where("notification_type", "=", "5").and(WhereBuilder.b("recipient_id", "=", UserSession.getUserInfo().getUser_id()))
                            .orderBy("sent", true));
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
        return messageList;

    }

    //查询其他消息
    @Override
    public List<MessageBean> queryOtherNotifications() {
        List<MessageBean> messageList = null;
        try {
            // Complements the two queries above by excluding both "2" and "5". A row of type "3",
            // for example, appears only here.
            messageList = DbHolder
                    .getDbInstance()
                    .findAll(Selector.from(MessageBean.class).where("recipient_id", "=", UserSession.getUserInfo().getUser_id())
                            .and(WhereBuilder.b("notification_type", "!=", "2")
                                    .and("notification_type", "!=", "5"))
                            .orderBy("sent", true));
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
        return messageList;
    }
}
