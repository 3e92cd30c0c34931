/*
 * Reads user_id and token from the data object of the login reply, stores the token on the
 * presenter, then requests that user's info; errors go to the view.
 */
package com.callalin.anyi.module.forgetpassword.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPasswordTokenCallback implements HttpUtils.ResponseCallback<String> {
	final ForgetPasswordPresenter presenter;

	ForgetPasswordTokenCallback(ForgetPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			JSONObject data = jsonObject.getJSONObject("data");
			int userId = data.getInt("user_id");
			// The token must be stored before loadUserInfo, because the user-info callback copies
			// it into the saved UserInfo.
			presenter.token = data.getString("token");
			presenter.loadUserInfo(userId);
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
