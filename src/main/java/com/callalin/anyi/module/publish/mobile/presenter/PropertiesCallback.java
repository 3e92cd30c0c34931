/*
 * Delivers the property list for SkuPresenter.loadProperties to the view, or forwards request
 * errors to it.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.MobileProperty;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class PropertiesCallback implements HttpUtils.ResponseCallback<String> {

    final SkuPresenter presenter;

    PropertiesCallback(SkuPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // The list starts empty, so a parse failure, which is only printed, still shows an empty
        // list rather than null.
        List<MobileProperty> properties = new ArrayList<>();
        try {
            properties = JsonUtils.parseNestedList(response, MobileProperty.class, "properties");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showProperties(properties);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showError(code, message);
    }

    @Override
    public void onFinish() {
    }

}
