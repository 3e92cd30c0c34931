/*
 * Declares the four network calls behind publishing goods: loading a user's communities, loading
 * an SKU, and creating or updating goods. Each reports back through a string callback.
 */
package com.callalin.anyi.module.publish.other.a;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.utils.HttpUtils;

/**
 * Publish data layer interface.
 */
public interface PublishApi {

    void fetchCommunities(int userId, HttpUtils.ResponseCallback<String> callback);

    void fetchSku(HttpUtils.ResponseCallback<String> callback);

    void publishGoods(PublishGoodsRequest body, HttpUtils.ResponseCallback<String> callback);

    void updateGoods(UpdateGoodsRequest body, HttpUtils.ResponseCallback<String> callback);
}
