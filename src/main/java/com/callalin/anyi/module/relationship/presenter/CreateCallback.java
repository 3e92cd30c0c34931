/*
 * Handles the reply to the add-contacts request. Success tells the view nothing is loaded, and
 * errors are forwarded unchanged to the view's load-failure callback.
 */
package com.callalin.anyi.module.relationship.presenter;

import common.utils.HttpUtils;

class CreateCallback implements HttpUtils.ResponseCallback<String> {
    final RelationshipPresenter presenter;

    CreateCallback(RelationshipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        presenter.view.onNothingLoaded();
    }

    @Override
    public void onError(String error, String msg) {
        presenter.view.onLoadFailed(error, msg);
    }

    @Override
    public void onFinish() {

    }
}
