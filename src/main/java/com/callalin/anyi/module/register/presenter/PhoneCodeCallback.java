/*
 * Handles the phone-code request: a response whose hint is non-empty is shown as an error, and
 * otherwise the view starts its countdown.
 */
package com.callalin.anyi.module.register.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PhoneCodeCallback implements HttpUtils.ResponseCallback<String> {
    final RegisterPresenter presenter;

    PhoneCodeCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject jsonObject = new JSONObject(response);
            // A response without a hint field throws and the exception is only printed, so the
            // view gets neither an error nor a countdown.
            if (!"".equals(jsonObject.getString("hint"))) {
                presenter.view.onError(jsonObject.getString("hint"));
            } else {
                presenter.view.startCountdown();
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String msg) {
        presenter.view.onError(msg);
    }

    @Override
    public void onFinish() {

    }
}
