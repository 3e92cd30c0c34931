/*
 * Receives the create-community response for LocationPresenter and reports it to the edit screen.
 * A successful body is parsed as JSON and its "hint" string is shown, while a server error goes to
 * showError.
 */
package com.callalin.anyi.module.location.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class CreateCommunityCallback implements HttpUtils.ResponseCallback<String> {
    final LocationPresenter presenter;

    CreateCommunityCallback(LocationPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        try {
            JSONObject jsonObject = new JSONObject(result);
            // If the body is not JSON or has no "hint", the exception is only printed and no view
            // method runs.
            presenter.editView.showMessage(jsonObject.getString("hint"));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errCode, String errMsg) {
        presenter.editView.showError(errCode, errMsg);
    }

    @Override
    public void onFinish() {

    }
}
