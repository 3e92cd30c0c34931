/*
 * Parses the "skus" list from a sku search response and shows it in the SkuPresenter's view with
 * the load type the caller chose, so the caller decides how the view treats the list.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuPosition;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuPositionCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;
    /**
     * Holds the list load type given by searchSkus and passed unchanged to showPositions.
     */
    final AppConstants.ListLoadType listener;

    SkuPositionCallback(SkuPresenter skuPresenter, AppConstants.ListLoadType listener) {
        this.presenter = skuPresenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String json) {
        Logger.logStub("sku集合json:" + json);

        try {
            List<SkuPosition> skus = JsonUtils.parseNestedList(json, SkuPosition.class, "skus");
            presenter.view.showPositions(skus, listener);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onPositionsFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }

}
