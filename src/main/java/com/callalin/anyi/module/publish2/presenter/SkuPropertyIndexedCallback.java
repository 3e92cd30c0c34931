/*
 * Parses a sku property response with the shared flattenGroups and hands the list to the
 * SkuPresenter's view together with the position given at construction, so the view can match the
 * answer to the position it asked for.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuProperty;

import common.utils.HttpUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuPropertyIndexedCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;
    private final int position;

    SkuPropertyIndexedCallback(SkuPresenter skuPresenter, int position) {
        this.presenter = skuPresenter;
        this.position = position;
    }

    @Override
    public void onSuccess(String json) {

        try {
            Logger.logStub("商品属性json:" + json);

            List<SkuProperty> properties = SkuPropertyCallback.flattenGroups(json);

            presenter.view.onPropertiesLoaded(properties, position);

        } catch (JSONException e) {
            e.printStackTrace();
            // JSON and other failures are both reported with code "-1" through onRequestFailed,
            // the same method that request errors use.
            presenter.view.onRequestFailed("-1", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.onRequestFailed("-1", e.getMessage());
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onRequestFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
