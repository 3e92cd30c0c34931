/*
 * First step of login: reads data.token and data.user_id from the auth response, keeps the token
 * on the presenter and starts the user fetch; failures are shown through the presenter's view.
 */
package com.callalin.anyi.module.login.presenter;

import com.callalin.anyi.bean.ErrorMsg;

import org.json.JSONException;
import org.json.JSONObject;

import common.utils.HttpUtils;

class LoginTokenCallback implements HttpUtils.ResponseCallback<String> {
    final LoginPresenter presenter;

    LoginTokenCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject data = new JSONObject(response).getJSONObject("data");
            presenter.token = data.getString("token");
            presenter.loadUser(data.getInt("user_id"));
        } catch (JSONException e) {
            // A missing or wrongly typed key raises JSONException, reported with code "-1" and the
            // parser's message; loadUser is then never called.
            presenter.view.showError(new ErrorMsg("-1", e.getMessage()));
        }
    }

    @Override
    public void onError(String errorCode, String msg) {
        presenter.view.showError(new ErrorMsg(errorCode, msg));
    }

    @Override
    public void onFinish() {
    }
}
