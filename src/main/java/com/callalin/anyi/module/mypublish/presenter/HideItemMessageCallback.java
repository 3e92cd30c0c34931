/*
 * Handles a hide request made from a goods detail screen, showing the server's hint, or the
 * failure, through the presenter's goodsDetailView.
 */
package com.callalin.anyi.module.mypublish.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class HideItemMessageCallback implements HttpUtils.ResponseCallback<String> {
    final PublishPresenter presenter;

    HideItemMessageCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject js = new JSONObject(response);
            // getString throws when hint is missing, so nothing is shown then. goodsDetailView is
            // set only by PublishPresenter's GoodsDetailView constructor.
            String hint = js.getString("hint");
            presenter.goodsDetailView.showMessage(hint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String retCode, String errorMsg) {
        presenter.goodsDetailView.showCommentFailure(retCode, errorMsg);
    }

    @Override
    public void onFinish() {

    }
}
