/*
 * Posts a goods comment list request object to a fixed URL and hands the raw response string to
 * the given callback.
 */
package com.callalin.anyi.module.goods_detail.remote;

import com.callalin.anyi.request.GoodsCommentListRequest;

import common.utils.HttpUtils;

public class GoodsCommentRemote implements GoodsCommentApi {
    @Override
    public void loadComments(GoodsCommentListRequest goodsCommentListRequest, HttpUtils.ResponseCallback<String> callBack) {
        // Any exception while building or sending is caught; the catch only prints the stack trace
        // and makes no callback call.
        try {
            HttpUtils.request("http://shop.example/ne/comment/list.json", goodsCommentListRequest, callBack);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
