/*
 * Declares the two requests that fetch the full SKU level hierarchy as raw JSON text. Each hands
 * its result to a HttpUtils.ResponseCallback instead of returning it, and may throw reflection
 * exceptions that callers must handle.
 */
package com.callalin.anyi.module.main.publish.net;

import common.utils.HttpUtils;

import java.lang.reflect.InvocationTargetException;

public interface SkuLvApi {
    /**
     * 获取skuLv全部等级的json信息
     *
     * @param callback 响应回调
     */
    void loadAllSkuLv(HttpUtils.ResponseCallback<String> callback)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

    /**
     * 发布页面获取skuLv全部等级的json信息
     */
    void loadAllSkuLvV2(HttpUtils.ResponseCallback<String> callback)
            throws NoSuchMethodException, InstantiationException, IllegalAccessException, InvocationTargetException;

}
