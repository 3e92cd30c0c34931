/*
 * Sends the official goods list query to a fixed URL, passing the request's four fields as string
 * parameters; unlike the condition and order calls it adds no authorized session request.
 */
package com.callalin.anyi.module.authority.remote;

import com.callalin.anyi.request.AuthorityGoodsListRequest;

import common.utils.HttpUtils;

public class AuthorityGoodsApiImpl implements AuthorityGoodsApi {
    /**
     * Names and values pair by position, and each value becomes text by string concatenation, so
     * isOfficial() returning true is sent as "true".
     */
    @Override
    public void fetchGoodsList(AuthorityGoodsListRequest request, HttpUtils.ResponseCallback<String> callback) {
        // 官方商品列表，按 ts/max_id 游标翻页
        HttpUtils.request("https://community-shop.example/ne/item/list_v2.json",
                new String[]{"sale_status", "ts", "max_id", "official"},
                new String[]{"" + request.getSale_status(), "" + request.getTs(), "" + request.getMax_id(), "" + request.isOfficial()},
                callback);
    }
}
