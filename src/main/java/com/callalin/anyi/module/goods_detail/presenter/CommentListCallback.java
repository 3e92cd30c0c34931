/*
 * Turns the comment-list response into GoodsComment objects for GoodsCommentPresenter's view.
 * Request errors go to onCommentFailed.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import com.callalin.anyi.bean.GoodsComment;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class CommentListCallback implements HttpUtils.ResponseCallback<String> {
    final GoodsCommentPresenter presenter;

    CommentListCallback(GoodsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        Logger.logStub("商品评论列表json:\n" + result);
        List<GoodsComment> comments = null;
        try {
            // Reads the list nested under "comments". On a JSONException, comments stays null and
            // showComments still receives that null, so the view must accept it.
            comments = JsonUtils.parseNestedList(result,
                    GoodsComment.class, "comments");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showComments(comments);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.onCommentFailed(code, message);
    }

    @Override
    public void onFinish() {

    }
}
