package com.callalin.anyi.module.publish.other.b;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateCallback implements HttpUtils.ResponseCallback<String> {
    final PublishOtherPresenter presenter;

    UpdateCallback(PublishOtherPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * Only the "hint" field reaches the view; if it is absent, the exception is printed and the
     * view is told of success with an empty hint.
     */
    @Override
    public void onSuccess(String result) {
        try {
            presenter.view.onUpdateSuccess(new JSONObject(result).getString("hint"));
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onUpdateSuccess("");
        }
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showUpdateError(code, message);
    }

    @Override
    public void onFinish() {
    }
}
