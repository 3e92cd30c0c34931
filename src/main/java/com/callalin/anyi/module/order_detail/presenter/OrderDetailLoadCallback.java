/*
 * Parses a fetched order detail and hands it to the presenter's view, then shows the order track
 * picked by the order's status. Request errors go to the view's showError.
 */
package com.callalin.anyi.module.order_detail.presenter;

import com.callalin.anyi.bean.OrderDetail;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderDetailLoadCallback implements HttpUtils.ResponseCallback<String> {
    final OrderDetailPresenter presenter;

    OrderDetailLoadCallback(OrderDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        OrderDetail detail = null;
        try {
            // The detail sits under the response's "data" object, which is turned back into a
            // string and mapped onto OrderDetail.
            detail = JsonUtils.fromJson(new JSONObject(response).getJSONObject("data").toString(), OrderDetail.class);
        } catch (JSONException e) {
            e.printStackTrace();
            // On a parse failure nothing reaches the view, so any loading state the view showed
            // stays on screen.
            return;
        }
        presenter.view.showOrderDetail(detail);
        // The status code is the key into AppConstants.ORDER_TRACK_MAP, so the track always
        // matches the order just shown.
        presenter.view.showOrderTrack(AppConstants.ORDER_TRACK_MAP.get(detail.getStatus()));
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showError(code, message);
    }

    @Override
    public void onFinish() {

    }
}
