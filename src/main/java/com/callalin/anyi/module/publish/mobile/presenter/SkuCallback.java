/*
 * Delivers the SKU from SkuPresenter.loadSku to the view; request errors go to showWarning,
 * whereas PropertiesCallback uses showError.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.Sku;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;

class SkuCallback implements HttpUtils.ResponseCallback<String> {

    final SkuPresenter presenter;

    SkuCallback(SkuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // If parsing fails, the exception is only printed and showSku receives null.
        Sku sku = null;
        try {
            sku = JsonUtils.parseNestedObject(response, Sku.class, "sku");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showSku(sku);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showWarning(code, message);
    }

    @Override
    public void onFinish() {
    }

}
