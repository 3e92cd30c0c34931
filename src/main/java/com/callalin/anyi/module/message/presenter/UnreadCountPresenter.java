/*
 * Keeps the unread counts shown by a MessageCountView in step with the server. fetchNotifications
 * pulls unread notifications, and FetchNotificationsCallback stores them and calls countUnread.
 * countUnread then reads this user's unread rows from the database and tallies them into three
 * groups. The grouping by notification_type follows the three queries in NotificationApiImpl.
 */
package com.callalin.anyi.module.message.presenter;

import com.callalin.anyi.bean.MessageBean;
import com.callalin.anyi.module.message.net.NotificationApi;
import com.callalin.anyi.module.message.net.NotificationApiImpl;
import com.callalin.anyi.module.message.view.MessageCountView;
import com.lidroid.xutils.db.sqlite.Selector;
import com.lidroid.xutils.db.sqlite.WhereBuilder;

import common.utils.DbHolder;
import common.utils.UserSession;

import java.util.List;

public class UnreadCountPresenter {
    private MessageCountView view;
    private NotificationApi api;

    public UnreadCountPresenter(MessageCountView view) {
        this.view = view;
        api = new NotificationApiImpl();
    }

    public void fetchNotifications() {
        api.fetchUnreadNotifications(new FetchNotificationsCallback(this));
    }

    public void countUnread() {
        try {
            // Needs a logged-in user for getUserInfo(), and rows of other users are excluded.
            List<MessageBean> messages = DbHolder
                    .getDbInstance()
                    .findAll(Selector.from(MessageBean.class)
                            .where("is_read", "=", false)
                            .and(WhereBuilder.b("recipient_id", "=", UserSession.getUserInfo().getUser_id()))
            );
            // If the query returns null, the view is not updated.
            if (messages != null) {
                int sysCount = 0;
                int activityCount = 0;
                int otherCount = 0;
                int size = messages.size();
                for (int index = 0; index < size; index++) {
                    // For example, unread types "2", "5", "3", "2" give sysCount 2, activityCount
                    // 1 and otherCount 1.
                    switch (messages.get(index).getNotification_type()) {
                        case "2":
                            sysCount++;
                            break;
                        case "5":
                            activityCount++;
                            break;
                        default:
                            otherCount++;
                            break;
                    }
                }
                view.updateCounts(sysCount, activityCount, otherCount);
            }
        } catch (com.lidroid.xutils.exception.DbException e) {
            // On a database error nothing is reported to the view.
            e.printStackTrace();
        }
    }
}
