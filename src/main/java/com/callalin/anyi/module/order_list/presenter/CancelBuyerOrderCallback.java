/*
 * Reports the result of a cancel request started by cancelBuyerOrder; both outcomes go to
 * showCancelResult, the same view method CancelOrderCallback uses, so the view reacts identically.
 */
package com.callalin.anyi.module.order_list.presenter;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

class CancelBuyerOrderCallback implements HttpUtils.ResponseCallback<String> {

    final OrderListPresenter presenter;

    CancelBuyerOrderCallback(OrderListPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // Code "0" marks success, and the view then reloads from the first page.
        presenter.view.showCancelResult("0", JsonUtils.extractHint(response));
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showCancelResult(code, message);
    }

    @Override
    public void onFinish() {

    }

} // end of CancelBuyerOrderCallback
