package com.callalin.anyi.module.publish.book.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateHintCallback implements HttpUtils.ResponseCallback<String> {

    final BookPublishPresenter presenter;

    UpdateHintCallback(BookPublishPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {

        try {
            JSONObject json = new JSONObject(response);
            // Same as publishing: if the top-level hint is missing, onUpdateSuccess is skipped and
            // no error is shown.
            String hint = json.getString("hint");
            presenter.view.onUpdateSuccess(hint);
        } catch (JSONException e) {
            e.printStackTrace();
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
