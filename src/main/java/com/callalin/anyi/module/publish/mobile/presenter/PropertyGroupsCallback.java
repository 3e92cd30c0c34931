/*
 * Delivers the property groups from CustomPropertyPresenter.loadSkuProperties to its view, or
 * forwards request errors with showError.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.Property_groups;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class PropertyGroupsCallback implements HttpUtils.ResponseCallback<String> {

    final CustomPropertyPresenter presenter;

    PropertyGroupsCallback(CustomPropertyPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // On a parse failure the exception is only printed and showGroups receives null, so the
        // view must accept a null list.
        List<Property_groups> propertyGroups = null;
        try {
            propertyGroups = JsonUtils.parseNestedList(response, Property_groups.class, "property_groups");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showGroups(propertyGroups);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showError(code, message);
    }

    @Override
    public void onFinish() {
    }

}
