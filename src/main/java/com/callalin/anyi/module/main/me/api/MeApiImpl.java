package com.callalin.anyi.module.main.me.api;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class MeApiImpl implements MeApi {

    @Override
    public void loadNotifications(boolean is_read, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("https://api.example/ne/notification/list.json", UserSession.createAuthorizedRequest(),
                new String[]{"is_read"}, new String[]{is_read+""},
                callback);
    }

    @Override
    public void loadUnfinishedCount(HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("https://api.example/ne/order/unfinished_count.json", UserSession.createAuthorizedRequest(),
                new String[]{}, new String[]{},
                callback);
    }

}
