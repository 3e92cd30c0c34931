package com.callalin.anyi.module.main.me.view;

import common.utils.PushManager;
import common.utils.UserSession;

class RefreshListener implements PushManager.PushMessageCallback {
    final MeFragment fragment;

    RefreshListener(MeFragment meFragment) {
        fragment = meFragment;
    }

    @Override
    public void onMessageReceived() {

        if (UserSession.isLoggedIn()) {
            fragment.presenter.loadUnreadStatus();
            fragment.presenter.loadOrderCounts();
        }
    }
}
