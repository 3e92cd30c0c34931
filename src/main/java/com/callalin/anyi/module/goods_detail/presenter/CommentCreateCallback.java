/*
 * Handles the reply to posting a goods comment. Success closes the comment dialog, and an error's
 * code and message go to the view's onCommentAdded.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import common.utils.HttpUtils;

class CommentCreateCallback implements HttpUtils.ResponseCallback<String> {
    final GoodsCommentPresenter presenter;

    CommentCreateCallback(GoodsCommentPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        presenter.view.hideCommentDialog();
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.onCommentAdded(code, message);

    }

    @Override
    public void onFinish() {

    }
}
