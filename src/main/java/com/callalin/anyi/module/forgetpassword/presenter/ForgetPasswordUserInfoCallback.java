/*
 * Builds a UserInfo from the user object nested in the reply's data, adding the token kept on the
 * presenter. It then saves the info through the login service and reports the reset as done.
 */
package com.callalin.anyi.module.forgetpassword.presenter;

import com.callalin.anyi.bean.UserInfo;

import common.utils.HttpUtils;
import common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPasswordUserInfoCallback implements HttpUtils.ResponseCallback<String> {
	final ForgetPasswordPresenter presenter;

	ForgetPasswordUserInfoCallback(ForgetPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String result) {
		// Any missing field throws before saving, so nothing is saved and the view gets neither
		// success nor an error.
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.getJSONObject("data");
			JSONObject user = data.getJSONObject("user");
			UserInfo info = new UserInfo();
			info.setUser_id(user.getInt("user_id"));
			info.setUsername(user.getString("username"));
			// The token is not in this reply; it comes from the earlier login reply.
			info.setToken(presenter.token);
			info.setPhone_no(user.getString("phone_no"));
			info.setPhoto_address(user.getString("photo_address"));
			presenter.loginService.saveUserInfo(info);
			presenter.view.onResetSuccess(info);
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}

	@Override
	public void onError(String errorCode, String msg) {
		Logger.logStub("onFailerrorCode:" + errorCode + ",msg:" + msg);
		presenter.view.onError(msg);
	}

	@Override
	public void onFinish() {
		Logger.logStub("onEnd");
	}
}
