/*
 * Fetches an item by id from a URL the caller gives, and requests an order preview. Each delivers
 * its response string to the callback.
 */
package com.callalin.anyi.module.goods_detail.remote;

import com.callalin.anyi.request.PreviewOrderRequest;

import common.utils.HttpUtils;

public interface GoodsDetailApi {
    void requestItem(String url, int itemId, HttpUtils.ResponseCallback<String> callBack);

    void previewOrder(PreviewOrderRequest previewOrderRequest, HttpUtils.ResponseCallback<String> callBack);
}
