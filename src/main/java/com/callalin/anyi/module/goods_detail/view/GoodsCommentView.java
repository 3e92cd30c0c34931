/*
 * Callbacks that push loaded comments, a newly added comment, a failure code with its message, or
 * a request to close the reply dialog to the screen.
 */
package com.callalin.anyi.module.goods_detail.view;

import com.callalin.anyi.bean.GoodsComment;

import java.util.List;

public interface GoodsCommentView {

    void showComments(List<GoodsComment> data);

    void onCommentAdded(String id, String content);

    void onCommentFailed(String code, String msg);

    void hideCommentDialog();
}
