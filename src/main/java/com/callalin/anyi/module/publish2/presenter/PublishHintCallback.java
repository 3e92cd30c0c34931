package com.callalin.anyi.module.publish2.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PublishHintCallback implements HttpUtils.ResponseCallback<String> {
    final PublishGoodsPresenter presenter;

    PublishHintCallback(PublishGoodsPresenter publishGoodsPresenter) {
        this.presenter = publishGoodsPresenter;
    }

    @Override
    public void onSuccess(String json) {
        try {
            // The response should carry a top-level "hint". Without it the error is printed and the
            // view is told of the success with an empty hint.
            String hint = new JSONObject(json).getString("hint");
            presenter.view.onPublishSuccess(hint);
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onPublishSuccess("");
        }
    }


    @Override
    public void onError(String code, String msg) {
        presenter.view.onPublishFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
