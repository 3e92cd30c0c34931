/*
 * Passes the outcome of the cancel request issued by cancelOrder to the view's showCancelResult,
 * using code "0" with the response's hint on success and the server's code and message on error.
 */
package com.callalin.anyi.module.order_list.presenter;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

class CancelOrderCallback implements HttpUtils.ResponseCallback<String> {

    final OrderListPresenter presenter;

    CancelOrderCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        presenter.view.showCancelResult("0", JsonUtils.extractHint(response));
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showCancelResult(code, message);
    }

    @Override
    public void onFinish() {

    }

} // end of CancelOrderCallback
