/*
 * Model contract for publish lists: on-shelf and off-shelf pages for an owner, plus hiding an
 * item, each answered with a string response.
 */
package com.callalin.anyi.module.mypublish.model;

import common.utils.HttpUtils;

public interface PublishListApi {
    /**
     * 获取上架的图书
     */
    void loadOnShelfItems(int userId, int pageIndex, HttpUtils.ResponseCallback<String> callback);

    void hideItem(int id, HttpUtils.ResponseCallback<String> callback);

    /**
     * 获取下架的图书
     */
    void loadOffShelfItems(int userId, int page, HttpUtils.ResponseCallback<String> callback);
}
