/*
 * Relays the outcome of the request from finishOrder to showFinishResult: code "0" plus the hint
 * extracted from the response on success, or the error code and message otherwise.
 */
package com.callalin.anyi.module.order_list.presenter;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

class FinishOrderCallback implements HttpUtils.ResponseCallback<String> {

    final OrderListPresenter presenter;

    FinishOrderCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        presenter.view.showFinishResult("0", JsonUtils.extractHint(response));
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showFinishResult(code, message);
    }

    @Override
    public void onFinish() {

    }

} // end of FinishOrderCallback
