package com.callalin.anyi.module.publish.other.a;

import com.callalin.anyi.module.publish.book.network.BookRemoteSourceImpl;

import common.utils.HttpUtils;

/**
 * Communities, create and update are the book source's calls; publishGoods and updateGoods are
 * inherited from it.
 */
public class PublishApiImpl extends BookRemoteSourceImpl implements PublishApi {

    @Override
    public void fetchCommunities(int userId, HttpUtils.ResponseCallback<String> callback) {
        fetchUserCommunities(userId, callback);
    }

    @Override
    public void fetchSku(HttpUtils.ResponseCallback<String> callback) {
        // 通用的"其他"sku, 不带类目
        try {
            HttpUtils.request("https://shop.example/ne/sku/get_other.json", callback);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
