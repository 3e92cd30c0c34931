/*
 * Handles the response of the anonymous profile request. The "user" object becomes an
 * OwnerUserInfo_unlogin for showUnloginProfile, and server errors go to showError.
 */
package com.callalin.anyi.module.user_center.presenter;

import com.callalin.anyi.bean.OwnerUserInfo_unlogin;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;

class UnloginProfileCallback implements HttpUtils.ResponseCallback<String> {

    final UserCenterPresenter presenter;

    UnloginProfileCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        try {
            OwnerUserInfo_unlogin userUnLoginInfo = JsonUtils.parseNestedObject(data, OwnerUserInfo_unlogin.class,
                    "user");
            presenter.view.showUnloginProfile(userUnLoginInfo);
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
