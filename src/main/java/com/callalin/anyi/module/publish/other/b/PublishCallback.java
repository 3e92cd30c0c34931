package com.callalin.anyi.module.publish.other.b;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PublishCallback implements HttpUtils.ResponseCallback<String> {
    final PublishOtherPresenter presenter;

    PublishCallback(PublishOtherPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the "hint" field reaches the view; if it is absent or the result is not valid JSON,
     * the view gets an empty hint.
     */
    @Override
    public void onSuccess(String result) {
        try {
            presenter.view.onPublishSuccess(new JSONObject(result).optString("hint", ""));
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onPublishSuccess("");
        }
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showPublishError(code, message);
    }

    @Override
    public void onFinish() {
    }
}
