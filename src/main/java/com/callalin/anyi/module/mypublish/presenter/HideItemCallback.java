/*
 * Handles a hide request from a publish list. On success the view drops the row at the stored
 * position and shows the server's hint; errors go to showMessage.
 */
package com.callalin.anyi.module.mypublish.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class HideItemCallback implements HttpUtils.ResponseCallback<String> {
    final PublishPresenter presenter;
    final int position;

    HideItemCallback(PublishPresenter presenter, int position) {
        this.presenter = presenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject js = new JSONObject(response);
            // optString gives an empty string when hint is absent, so the catch runs only when the
            // body is not valid JSON, and the row is still removed then.
            String message = js.optString("hint");
            presenter.view.onItemDeleted(message, position);

        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onItemDeleted("", position);
        }
    }

    @Override
    public void onError(String retCode, String errorMsg) {
        presenter.view.showMessage(retCode, errorMsg);

    }

    @Override
    public void onFinish() {

    }
}
