package com.callalin.anyi.module.main.me.presenter;

import com.callalin.anyi.bean.MessageBean;

import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class NotificationCallback implements HttpUtils.ResponseCallback<String> {
    final MePresenter presenter;

    NotificationCallback(MePresenter mePresenter) {
        presenter = mePresenter;
    }

    @Override
    public void onSuccess(String data) {
        try {
            List<MessageBean> notifications = JsonUtils.parseNestedList(data, MessageBean.class, "notifications");
            if (notifications != null && notifications.size() != 0) {
                presenter.view.showUnreadStatus(true);
                for (int i = 0; i < notifications.size(); i++) {
                    try {
                        DbHolder.getDbInstance().saveOrUpdate(notifications.get(i));
                    } catch (com.lidroid.xutils.exception.DbException e) {
                        e.printStackTrace();
                    }
                }
            } else {
                presenter.view.showUnreadStatus(false);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String statusCode, String err) {

    }

    @Override
    public void onFinish() {

    }
}
