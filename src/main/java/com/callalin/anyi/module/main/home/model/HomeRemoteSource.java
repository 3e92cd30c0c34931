/*
 * Fetches home-screen data by building fixed endpoint URLs and handing them, with their query
 * values, to HttpUtils, which reports back through the caller's ResponseCallback; no response is
 * parsed here. The friend-activity last-read time is kept locally through PreferenceUtils under
 * the LAST_READ_TS key, and that stored string is what getFriendDynamicCount is later asked to
 * send. Only the friend-count call passes an authorized request from UserSession; the other
 * lookups use requestGet.
 */
package com.callalin.anyi.module.main.home.model;

import android.content.Context;

import com.callalin.anyi.request.HomeGoodsListRequest;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.Logger;
import common.utils.PreferenceUtils;
import common.utils.UserSession;

import java.lang.reflect.InvocationTargetException;

public class HomeRemoteSource implements HomeSource
{

    @Override
    public void getBanners(HttpUtils.ResponseCallback<String> callback)
    {
        String url = "https://community-shop.example/ne/ad/list.json?ad_position_id=1";

        // Parameter names and values go as two parallel arrays matched by index.
        HttpUtils.requestGet(url, new String[]{"ad_position_id"}, new String[]{"1"},
                callback);
    }

    @Override
    public void getGoodsList(HomeGoodsListRequest params, HttpUtils.ResponseCallback<String> callback)
    {
        String url = "https://community-shop.example/ne/item/list_v2.json";

        // This requestGet overload takes the request object instead of name/value arrays and
        // declares reflection exceptions; each one becomes onError with code "-1", so the callback
        // still hears of the failure.
        try
        {
            HttpUtils.requestGet(url, params, callback);
        } catch (NoSuchMethodException e)
        {
            callback.onError("-1", "请稍候再试");
            e.printStackTrace();
        } catch (IllegalAccessException e)
        {
            callback.onError("-1", "请稍候再试");
            e.printStackTrace();
        } catch (InstantiationException e)
        {
            callback.onError("-1", "请稍候再试");
            e.printStackTrace();
        } catch (InvocationTargetException e)
        {
            callback.onError("-1", "请稍候再试");
            e.printStackTrace();
        }
    }

    @Override
    public void getNearestCommunity(double latitude, double longitude, HttpUtils.ResponseCallback<String> callback)
    {
        String url = "https://community-shop.example/ne/community/get_nearest.json";

        // Coordinates become strings by concatenation, so a latitude of 31.25 is sent as "31.25".
        HttpUtils.requestGet(url, new String[]{"baidu_latitude", "baidu_longitude"},
                new String[]{latitude + "", longitude + ""}, callback);
    }

    @Override
    public String readLastReadTime(Context context)
    {
        // Returns "" when nothing was saved; HomePresenter reads that empty value as no earlier
        // read. The cast assumes the stored value is a String.
        return (String) PreferenceUtils.getPreference(context, AppConstants.PrefKey.LAST_READ_TS.name(), "");
    }

    @Override
    public void saveLastReadTime(Context context, String time)
    {
        Logger.logStub("保存读取好友时间:" + time);
        // Overwrites any earlier time stored under the same key.
        PreferenceUtils.putPreference(context, AppConstants.PrefKey.LAST_READ_TS.name(), time);
    }

    @Override
    public void getFriendDynamicCount(String lastTime, HttpUtils.ResponseCallback<String> callback)
    {
        String url = "https://community-shop.example/ne/item/reliable_new/get_count.json";

        // lastTime is sent as last_read_ts; HomePresenter only calls this when that value is
        // non-empty.
        HttpUtils.request(url, UserSession.createAuthorizedRequest(),
                new String[]{"last_read_ts"}, new String[]{lastTime}, callback);
    }
}
