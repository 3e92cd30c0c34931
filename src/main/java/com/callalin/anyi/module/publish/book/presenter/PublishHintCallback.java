package com.callalin.anyi.module.publish.book.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PublishHintCallback implements HttpUtils.ResponseCallback<String> {

    final BookPublishPresenter presenter;

    PublishHintCallback(BookPublishPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {

        try {
            JSONObject json = new JSONObject(response);
            // The hint is read at the top level. If it is missing, the exception is printed and
            // the view is still told of the success, with an empty hint.
            String hint = json.getString("hint");
            presenter.view.onPublishSuccess(hint);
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
