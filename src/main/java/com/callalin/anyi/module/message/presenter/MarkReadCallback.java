/*
 * Completes a mark-as-read request once the server accepts it: it sets is_read on the held
 * MessageBean and writes only that column to the local database. On failure the stored row stays
 * unread and the error is only logged.
 */
package com.callalin.anyi.module.message.presenter;

import com.callalin.anyi.bean.MessageBean;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.Logger;

class MarkReadCallback implements HttpUtils.ResponseCallback<String> {
    final NotificationPresenter presenter;
    final MessageBean message;

    MarkReadCallback(NotificationPresenter presenter, MessageBean message) {
        this.presenter = presenter;
        this.message = message;
    }

    @Override
    public void onSuccess(String response) {
        // 标记数据库已读状态
        message.setIs_read(true);
        try {
            // Updating just is_read leaves the other stored columns untouched. The in-memory bean
            // is already changed even if this write fails.
            DbHolder.getDbInstance().update(message, "is_read");
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String status, String errorMessage) {
        Logger.logStub(errorMessage);
    }

    @Override
    public void onFinish() {

    }
}
