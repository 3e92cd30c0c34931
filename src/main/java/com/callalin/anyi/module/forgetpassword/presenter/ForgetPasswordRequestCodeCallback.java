/*
 * Handles the reply to a verification-code request. On success it shows the server's hint and
 * starts the view's resend countdown; on error it shows the message.
 */
package com.callalin.anyi.module.forgetpassword.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class ForgetPasswordRequestCodeCallback implements HttpUtils.ResponseCallback<String> {
	final ForgetPasswordPresenter presenter;

	ForgetPasswordRequestCodeCallback(ForgetPasswordPresenter presenter) {
		this.presenter = presenter;
	}

	@Override
	public void onSuccess(String result) {
		try {
			JSONObject jsonObject = new JSONObject(result);
			// The success hint is displayed through the view's onError; if the hint is missing,
			// the countdown never starts.
			presenter.view.onError(jsonObject.getString("hint"));
			presenter.view.startCountdown();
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
