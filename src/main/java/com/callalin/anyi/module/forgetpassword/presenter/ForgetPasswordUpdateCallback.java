/*
 * After the password update succeeds, logs in with the phone and new password captured at
 * construction; on error it shows the server message.
 */
package com.callalin.anyi.module.forgetpassword.presenter;

import common.utils.HttpUtils;
import common.utils.Logger;

class ForgetPasswordUpdateCallback implements HttpUtils.ResponseCallback<String> {
	final ForgetPasswordPresenter presenter;
	final String phone;
	final String password;

	ForgetPasswordUpdateCallback(ForgetPasswordPresenter presenter, String phone, String password) {
		this.presenter = presenter;
		this.phone = phone;
		this.password = password;
	}

	@Override
	public void onSuccess(String result) {
		Logger.logStub("modify onSuccess");
		// Uses the LoginPresenter built on the same view, not this presenter's own login, so the
		// token and user-info callbacks here are not involved.
		presenter.loginPresenter.login(phone,password);
	}

	@Override
	public void onError(String errorCode, String msg) {
		presenter.view.onError(msg);
	}

	@Override
	public void onFinish() {
	}
}
