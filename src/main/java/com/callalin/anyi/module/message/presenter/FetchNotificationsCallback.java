/*
 * Stores the unread notifications returned by the server in the local database and then asks
 * UnreadCountPresenter to recount. The counts therefore come from the database, not from the
 * response.
 */
package com.callalin.anyi.module.message.presenter;

import com.callalin.anyi.bean.MessageBean;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class FetchNotificationsCallback implements HttpUtils.ResponseCallback<String> {
    final UnreadCountPresenter presenter;

    FetchNotificationsCallback(UnreadCountPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Parses the list under the "notifications" key. A JSONException skips both the saving
            // and the recount.
            List<MessageBean> notifications = JsonUtils.parseNestedList(response, MessageBean.class, "notifications");
            for (int i = 0; i < notifications.size(); i++) {
                // Each row is saved in its own try, so one failed write does not stop the
                // remaining rows or the recount.
                try {
                    DbHolder.getDbInstance().saveOrUpdate(notifications.get(i));
                } catch (com.lidroid.xutils.exception.DbException e) {
                    e.printStackTrace();
                }
            }
            presenter.countUnread();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Request failures are ignored, and no recount is triggered.
     */
    @Override
    public void onError(String resultCode, String errorMessage) {
    }

    @Override
    public void onFinish() {
    }
}
