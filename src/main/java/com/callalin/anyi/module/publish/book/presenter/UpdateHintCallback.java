/*
 * Reports the result of a goods update to the presenter's view: the top-level hint on success, or
 * the code and message from onError through showUpdateError.
 */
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
            // A body that is not a JSON object also lands in the catch and is reported as a
            // success with an empty hint.
            JSONObject json = new JSONObject(response);
            // As with publishing, a missing top-level hint still reports the success, with an empty
            // hint.
            String hint = json.getString("hint");
            presenter.view.onUpdateSuccess(hint);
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
