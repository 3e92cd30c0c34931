/*
 * Handles the response of the visitor-profile request. It parses the "user" object into
 * OwnerUserInfo_login and passes it to the presenter's view, and it forwards server errors to
 * showError.
 */
package com.callalin.anyi.module.user_center.presenter;

import com.callalin.anyi.bean.OwnerUserInfo_login;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;

class LoginProfileCallback implements HttpUtils.ResponseCallback<String> {

    final UserCenterPresenter presenter;

    LoginProfileCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        try {
            OwnerUserInfo_login userLoginInfo = JsonUtils.parseNestedObject(data, OwnerUserInfo_login.class,
                    "user");
            presenter.view.showLoginProfile(userLoginInfo);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String errorCode, String errorMessage) {
        presenter.view.showError(errorCode, errorMessage);
    }

    @Override
    public void onFinish() {

    }
}
