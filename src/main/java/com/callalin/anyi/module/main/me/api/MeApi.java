package com.callalin.anyi.module.main.me.api;

import common.utils.HttpUtils;

public interface MeApi {
    public void loadNotifications(boolean is_read, HttpUtils.ResponseCallback<String> callback);

    public void loadUnfinishedCount(HttpUtils.ResponseCallback<String> callback);
}
