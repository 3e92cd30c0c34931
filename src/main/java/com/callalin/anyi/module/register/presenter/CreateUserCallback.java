/*
 * Handles the create-user response. On success it logs in with the same phone and password through
 * the login presenter; on error it shows the message.
 */
package com.callalin.anyi.module.register.presenter;

import common.utils.HttpUtils;

class CreateUserCallback implements HttpUtils.ResponseCallback<String> {
    final RegisterPresenter presenter;
    final String phone;
    final String password;

    /**
     * Phone and password are kept from the register call so the follow-up login can reuse them.
     */
    CreateUserCallback(RegisterPresenter presenter, String phone, String password) {
        this.presenter = presenter;
        this.phone = phone;
        this.password = password;
    }

    @Override
    public void onSuccess(String response) {
        presenter.loginPresenter.login(phone, password);
    }

    @Override
    public void onError(String errorCode, String msg) {
        presenter.view.onError(msg);
    }

    @Override
    public void onFinish() {

    }
}
