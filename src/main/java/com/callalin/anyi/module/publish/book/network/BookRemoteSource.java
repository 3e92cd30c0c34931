/*
 * Network operations for publishing a book: list a user's communities, look up a book by ISBN, and
 * create or update goods. Each one passes the raw response string to the given callback.
 */
package com.callalin.anyi.module.publish.book.network;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.utils.HttpUtils;

public interface BookRemoteSource {

    void fetchUserCommunities(int userId, HttpUtils.ResponseCallback<String> callback);

    void fetchBookByIsbn(String isbn, HttpUtils.ResponseCallback<String> callback);

    void publishGoods(PublishGoodsRequest request, HttpUtils.ResponseCallback<String> callback);

    void updateGoods(UpdateGoodsRequest request, HttpUtils.ResponseCallback<String> callback);
}
