/*
 * Parses an item detail response and shows it. The "data" object is serialized back to text, Gson
 * maps it onto GoodsDetail, and the result goes to showGoodsDetail. Request errors go to
 * showLoadError.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import com.callalin.anyi.bean.GoodsDetail;
import com.google.gson.Gson;

import common.utils.HttpUtils;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailCallback implements HttpUtils.ResponseCallback<String> {
    final GoodsDetailPresenter presenter;

    GoodsDetailCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        JSONObject dataObject = null;
        GoodsDetail goodsDetail;
        try {
            // If "data" is missing or the body is not JSON, the exception is only logged and the
            // view receives neither a detail nor an error.
            dataObject = new JSONObject(result).getJSONObject("data");
            goodsDetail = new Gson().fromJson(dataObject.toString(), GoodsDetail.class);
            presenter.view.showGoodsDetail(goodsDetail);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showLoadError(code, message);
    }

    @Override
    public void onFinish() {

    }
}
