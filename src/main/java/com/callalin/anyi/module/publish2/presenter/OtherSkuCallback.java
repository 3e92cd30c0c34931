/*
 * Parses the "sku" object of an other-sku response and hands it to the SkuPresenter's view as the
 * selected other sku.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.OtherSku;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;

class OtherSkuCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;

    OtherSkuCallback(SkuPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {
        try {
            OtherSku otherSku = JsonUtils.parseNestedObject(json, OtherSku.class, "sku");
            presenter.view.onOtherSkuSelected(otherSku);
        } catch (JSONException e) {
            e.printStackTrace();
            // Parse errors and any other exception raised while parsing or calling the view are
            // both reported with the code "-1" and the exception message.
            presenter.view.onOtherSkuFailed("-1", e.getMessage().toString());
        } catch (Exception e) {
            presenter.view.onOtherSkuFailed("-1", e.getMessage().toString());
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onOtherSkuFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
