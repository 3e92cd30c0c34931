/*
 * Reports an accept-order request to the presenter's view through onAcceptSuccess for both
 * outcomes. Success sends code "0" with the hint taken from the response, while failure passes on
 * the request's own code and message.
 */
package com.callalin.anyi.module.order_detail.presenter;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

class AcceptOrderCallback implements HttpUtils.ResponseCallback<String> {
    final OrderDetailPresenter presenter;

    AcceptOrderCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        String hint = JsonUtils.extractHint(response);
        presenter.view.onAcceptSuccess("0",hint);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.onAcceptSuccess(code,message);
    }

    @Override
    public void onFinish() {

    }
}
