/*
 * Mobile publish requests: loading a model's indicator properties and finding the SKU for the
 * chosen indicators both go through one helper that posts the request object to its URL.
 */
package com.callalin.anyi.module.publish.mobile.api;

import com.callalin.anyi.request.MobilePropertyRequest;
import com.callalin.anyi.request.MobileSkuRequest;

import common.utils.HttpUtils;

public class PropertyRequestApiImpl implements PropertyRequestApi {

    @Override
    public void loadProperties(MobilePropertyRequest model, HttpUtils.ResponseCallback<String> callback) {
        // 机型的指标属性
        send("http://api.example/ne/sku_indicator/list.json", model, callback);
    }

    @Override
    public void loadSku(MobileSkuRequest model, HttpUtils.ResponseCallback<String> callback) {
        // 按选中的指标找sku
        send("http://api.example/ne/sku/get.json", model, callback);
    }

    /**
     * The object form of HttpUtils.request declares the checked ReflectiveOperationException; it
     * is only printed here, so neither public method throws.
     */
    private static void send(String url, Object model, HttpUtils.ResponseCallback<String> callback) {
        try {
            HttpUtils.request(url, model, callback);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
