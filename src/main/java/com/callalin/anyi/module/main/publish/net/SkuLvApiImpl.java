/*
 * Implements SkuLvApi by passing a fixed URL and the caller's callback to HttpUtils.request. The
 * two methods differ only in which JSON endpoint they ask for, and neither parses nor keeps the
 * response.
 */
package com.callalin.anyi.module.main.publish.net;

import common.utils.HttpUtils;

import java.lang.reflect.InvocationTargetException;

public class SkuLvApiImpl implements SkuLvApi {
    /**
     * 获取skuLv全部等级的json信息
     *
     * @param callback 响应回调
     */
    @Override
    public void loadAllSkuLv(HttpUtils.ResponseCallback<String> callback)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // URL
        String url = "http://api.example/ne/sku_lv/all.json";

        // The checked reflection exceptions in the signature can only come from this call, since
        // nothing else here throws. The response string reaches the callback unparsed.
        HttpUtils.request(url, callback);
    }

    /**
     * 发布页面获取skuLv全部等级的json信息
     */
    @Override
    public void loadAllSkuLvV2(HttpUtils.ResponseCallback<String> callback)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException {
        // URL
        String url = "http://api.example/ne/sku_lv/all_v2.json";

        HttpUtils.request(url, callback);
    }

}
