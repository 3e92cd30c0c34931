/*
 * Handles goods comments. loadComments goes through GoodsCommentApi with a CommentListCallback.
 * createComment posts directly through HttpUtils with an authorized request and a
 * CommentCreateCallback. Both callbacks report results through the package-private view field.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import com.callalin.anyi.module.goods_detail.remote.GoodsCommentApi;
import com.callalin.anyi.module.goods_detail.remote.GoodsCommentRemote;
import com.callalin.anyi.module.goods_detail.view.GoodsCommentView;
import com.callalin.anyi.request.GoodsCommentListRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class GoodsCommentPresenter {
    private GoodsCommentApi api;
    /**
     * Package-private so the callbacks in this package can reach the view.
     */
    GoodsCommentView view;

    public GoodsCommentPresenter(GoodsCommentView view) {
        this.view = view;
        api = new GoodsCommentRemote();
    }

    public void createComment(String comment, int itemId, int commentId) {
        CommentCreateCallback callback = new CommentCreateCallback(this);
        String url = "https://shop.example/ne/comment/create.json";
        Object[] keys;
        Object[] values;
        // A commentId of -1 means a top-level comment. Any other value adds replyed_to_comment_id,
        // which makes the comment a reply. keys and values are parallel arrays, so index i of each
        // forms one parameter.
        if (commentId != -1) {
            keys = new Object[]{"comment_type", "comment", "other_id", "user_id", "replyed_to_comment_id"};
            // Calls getUser_id on UserSession.getUserInfo(), so a session user must exist.
            values = new Object[]{"item", comment, itemId, UserSession.getUserInfo().getUser_id(), commentId};
        } else {
            keys = new Object[]{"comment_type", "comment", "other_id", "user_id"};
            values = new Object[]{"item", comment, itemId, UserSession.getUserInfo().getUser_id()};
        }
        HttpUtils.request(url, UserSession.createAuthorizedRequest(),
                keys, values, callback);
    }

    public void loadComments(GoodsCommentListRequest goodsCommentListRequest) {
        api.loadComments(goodsCommentListRequest, new CommentListCallback(this));
    }
}
