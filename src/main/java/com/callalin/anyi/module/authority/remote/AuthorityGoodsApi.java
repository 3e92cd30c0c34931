/*
 * Contract for fetching a goods list, with the raw response string delivered to the given
 * callback.
 */
package com.callalin.anyi.module.authority.remote;

import com.callalin.anyi.request.AuthorityGoodsListRequest;

import common.utils.HttpUtils;

public interface AuthorityGoodsApi {
    void fetchGoodsList(AuthorityGoodsListRequest request, HttpUtils.ResponseCallback<String> callback);
}
