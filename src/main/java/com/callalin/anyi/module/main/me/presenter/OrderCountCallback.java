package com.callalin.anyi.module.main.me.presenter;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class OrderCountCallback implements HttpUtils.ResponseCallback<String> {
    final MePresenter presenter;

    OrderCountCallback(MePresenter mePresenter) {
        presenter = mePresenter;
    }

    @Override
    public void onSuccess(String data) {

        try {
            JSONObject object = new JSONObject(data).getJSONObject("data");

            int buycount = object.getInt("unfinished_buy_order_count");
            int salecount = object.getInt("unfinished_sell_order_count");

            presenter.view.showOrderCounts(buycount, salecount);

        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public void onError(String statusCode, String err) {
    }

    @Override
    public void onFinish() {
    }
}
