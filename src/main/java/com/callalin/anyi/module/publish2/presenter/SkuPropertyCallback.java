package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuProperty;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

/**
 * Shows the parsed "property_groups". Any exception, including one thrown by showProperties,
 * reaches showError with code "-1" and its message.
 */
class SkuPropertyCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPropertyPresenter presenter;

    SkuPropertyCallback(SkuPropertyPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {

        try {
            Logger.logStub("商品属性json:" + json);

            List<SkuProperty> properties = JsonUtils.parseNestedList(json,
                    SkuProperty.class,
                    "property_groups");

            presenter.view.showProperties(properties);

        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showError("-1", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.showError("-1", e.getMessage());
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.showError(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
