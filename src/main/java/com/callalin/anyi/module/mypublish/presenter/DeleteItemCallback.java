/*
 * Handles the delete-item response for DeleteItemPresenter: it removes the row at the stored
 * position and shows the server's hint, and it sends errors to showError2.
 */
package com.callalin.anyi.module.mypublish.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class DeleteItemCallback implements HttpUtils.ResponseCallback<String> {
    final DeleteItemPresenter presenter;
    final int position;

    DeleteItemCallback(DeleteItemPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject js = new JSONObject(response);
            // getString throws when hint is missing, so the row is removed and the hint shown only
            // when the response carries hint.
            String hint = js.getString("hint");
            presenter.view.removeItem(position);
            presenter.view.showHint(hint);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String retCode, String error) {
        presenter.view.showError2(retCode, error);
    }

    @Override
    public void onFinish() {
    }
}
