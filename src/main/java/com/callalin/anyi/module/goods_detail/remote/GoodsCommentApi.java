/*
 * Fetches a goods comment list and hands the response string to the callback.
 */
package com.callalin.anyi.module.goods_detail.remote;

import com.callalin.anyi.request.GoodsCommentListRequest;

import common.utils.HttpUtils;

public interface GoodsCommentApi {
    void loadComments(GoodsCommentListRequest goodsCommentListRequest, HttpUtils.ResponseCallback<String> callBack);
}
