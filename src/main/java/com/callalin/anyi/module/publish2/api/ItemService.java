/*
 * Declares the asynchronous item calls used when publishing goods: loading an item for editing,
 * creating or updating it, looking up a book by ISBN and listing a user's communities, each
 * answered through a string callback.
 */
package com.callalin.anyi.module.publish2.api;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

import common.utils.HttpUtils;

public interface ItemService {
    void loadUpdatingItem(int id, HttpUtils.ResponseCallback<String> callback);

    void publishGoods(PublishGoodsRequest request, HttpUtils.ResponseCallback<String> callback);

    void updateGoods(UpdateGoodsRequest request, HttpUtils.ResponseCallback<String> callback);

    void loadBookByIsbn(String isbn, HttpUtils.ResponseCallback<String> callback);

    void loadUserCommunities(int userId, HttpUtils.ResponseCallback<String> callback);
}
