/*
 * Handles the response to an order creation request. A success body is parsed into a
 * CreateOrderFinish and passed to the presenter's view. A parse failure and an HTTP error both go
 * to the view's showFailure.
 */
package com.callalin.anyi.module.preview_order.presenter;

import com.callalin.anyi.bean.CreateOrderFinish;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class PreviewOrderLoadCallback implements HttpUtils.ResponseCallback<String> {

    final PreviewOrderPresenter presenter;

    PreviewOrderLoadCallback(PreviewOrderPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        CreateOrderFinish finish = null;
        JSONObject orderObj = null;
        try {
            // Expects the order nested as data.order; a missing key or a non-object value throws
            // JSONException.
            orderObj = new JSONObject(response).getJSONObject("data").getJSONObject("order");
            finish = JsonUtils.fromJson(orderObj.toString(), CreateOrderFinish.class);
        } catch (JSONException e) {
            e.printStackTrace();
            // The null first argument sits where onError passes the server's code.
            presenter.view.showFailure(null, e.getMessage());
            return;
        }
        // This runs only when parsing succeeded.
        presenter.view.onOrderCreated(finish);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showFailure(code, message);
    }

    @Override
    public void onFinish() {

    }
}
