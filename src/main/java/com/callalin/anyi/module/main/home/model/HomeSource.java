/*
 * Contract for home-screen data: network lookups answer through a String ResponseCallback, while
 * the last-read time is read and saved synchronously through a Context.
 */
package com.callalin.anyi.module.main.home.model;

import android.content.Context;

import com.callalin.anyi.request.HomeGoodsListRequest;

import common.utils.HttpUtils;

public interface HomeSource
{
    void getGoodsList(HomeGoodsListRequest params, HttpUtils.ResponseCallback<String> callback);

    void getBanners(HttpUtils.ResponseCallback<String> callback);

    void getNearestCommunity(double latitude, double longitude, HttpUtils.ResponseCallback<String> callback);

    /**
     * HomeRemoteSource returns "" when no time was saved.
     */
    String readLastReadTime(Context context);

    void saveLastReadTime(Context context,String time);

    void getFriendDynamicCount(String lastTime, HttpUtils.ResponseCallback<String> callback);
}
