/*
 * Handles the token response for RegisterPresenter.login by storing the token on the presenter and
 * then requesting the user record, or by showing the error message.
 */
package com.callalin.anyi.module.register.presenter;

import common.utils.HttpUtils;
import common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class GetTokenCallback implements HttpUtils.ResponseCallback<String> {
    final RegisterPresenter presenter;

    GetTokenCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            Logger.logStub("getToken");
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            int userId = jsonObject1.getInt("user_id");
            // The token must be stored before fetchUserInfo runs, because GetUserInfoCallback
            // copies presenter.token into the saved user.
            presenter.token = jsonObject1.getString("token");
            presenter.fetchUserInfo(userId);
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
