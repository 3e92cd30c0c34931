package com.callalin.anyi.module.main.me.presenter;

import com.callalin.anyi.bean.MessageBean;
import com.lidroid.xutils.db.sqlite.Selector;

import com.callalin.anyi.module.main.me.api.MeApi;
import com.callalin.anyi.module.main.me.api.MeApiImpl;
import com.callalin.anyi.module.main.me.view.MeView;

import common.utils.DbHolder;
import common.utils.UserSession;

import java.util.List;

public class MePresenter {


    private MeApi api;
    MeView view;

    public MePresenter(MeView view) {
        this.view = view;
        api = new MeApiImpl();
    }

    public void loadUnreadStatus() {
        try {
            List<MessageBean> messageBeen = DbHolder.getDbInstance().findAll(Selector.from(MessageBean.class).where("recipient_id", "=", UserSession.getUserInfo().getUser_id()));
            if (messageBeen != null) {
                for (int i = 0; i < messageBeen.size(); i++) {
                    if (messageBeen.get(i).is_read() == false) {
                        view.showUnreadStatus(true);
                        return;
                    }
                }
            }
            // no unread message stored locally, ask the server
            api.loadNotifications(false, new NotificationCallback(this));
        } catch (com.lidroid.xutils.exception.DbException e) {
            e.printStackTrace();
        }
    }

    public void loadOrderCounts() {
        api.loadUnfinishedCount(new OrderCountCallback(this));
    }
}
