/*
 * Second step of login: builds a UserInfo from data.user in the user response, adds the token kept
 * on the presenter, saves it locally, enables push and tells the view that login succeeded. Parse
 * errors and server errors both end in the view's showError.
 */
package com.callalin.anyi.module.login.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.UserInfo;

import org.json.JSONException;
import org.json.JSONObject;

import common.utils.HttpUtils;
import common.utils.PushManager;

class LoginUserCallback implements HttpUtils.ResponseCallback<String> {
    final LoginPresenter presenter;

    LoginUserCallback(LoginPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            JSONObject user = new JSONObject(response).getJSONObject("data").getJSONObject("user");
            UserInfo userInfo = new UserInfo();
            userInfo.setUser_id(user.getInt("user_id"));
            userInfo.setUsername(user.getString("username"));
            userInfo.setPhone_no(user.getString("phone_no"));
            userInfo.setPhoto_address(user.getString("photo_address"));
            userInfo.setToken(presenter.token);
            // saveUserInfo runs before enablePush and onLoginSuccess; a parse failure above leaves
            // nothing saved and push untouched.
            presenter.api.saveUserInfo(userInfo);
            // 登录后开启推送，注册结果存下设备标识
            PushManager.getInstance().enablePush();
            presenter.view.onLoginSuccess(userInfo);
        } catch (JSONException e) {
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
