/*
 * Turns the user-info response into a UserInfo, saves it through the login API and tells the view
 * that registration is complete. The token comes from the presenter field that GetTokenCallback
 * sets, so this callback must run after that one.
 */
package com.callalin.anyi.module.register.presenter;

import com.callalin.anyi.bean.UserInfo;

import common.utils.HttpUtils;
import common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class GetUserInfoCallback implements HttpUtils.ResponseCallback<String> {
    final RegisterPresenter presenter;

    GetUserInfoCallback(RegisterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            Logger.logStub("getUserInfo");
            JSONObject jsonObject = new JSONObject(response);
            JSONObject jsonObject1 = jsonObject.getJSONObject("data");
            JSONObject user = jsonObject1.getJSONObject("user");
            UserInfo userInfo = new UserInfo();
            userInfo.setUser_id(user.getInt("user_id"));
            userInfo.setUsername(user.getString("username"));
            userInfo.setToken(presenter.token);
            userInfo.setPhone_no(user.getString("phone_no"));
            // The photo address is optional and becomes an empty string when absent, while
            // user_id, username and phone_no are required and throw if missing.
            userInfo.setPhoto_address(user.optString("photo_address", ""));
            presenter.loginApi.saveUserInfo(userInfo);
            presenter.view.onRegisterComplete(userInfo);
            Logger.logStub("saveUserInfo");
        } catch (JSONException e) {
            // A missing required field stops before the save, so nothing is stored and the view is not
            // notified.
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String errorCode, String msg) {
        // The failure is logged with its code before the message reaches the view.
        Logger.logStub("onFail" + "errorCode:" + errorCode + ",msg:" + msg);
        presenter.view.onError(msg);
    }

    @Override
    public void onFinish() {
        Logger.logStub("onEnd");
    }

}
