/*
 * Handles the first response of the item detail flow. It parses the item into a MobileModel,
 * rebuilds the saved custom properties from the raw JSON, and passes both, with the item's SKU id,
 * to PropertyDisplayFormatter.onItemLoaded, which starts the property group request. Parse errors
 * and request errors both reach the formatter's view as load errors.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.UserCustomProperty;
import com.google.gson.Gson;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class ItemCallback implements HttpUtils.ResponseCallback<String> {

    final PropertyDisplayFormatter presenter;

    ItemCallback(PropertyDisplayFormatter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            MobileModel model = JsonUtils.parseNestedObject(response, MobileModel.class, "item");
            MobileModel.UserCustomerProperties userCustomerProperties = model.getUser_customer_properties();
            // The user_customer_properties object is taken as raw JSON text from data, then item,
            // and kept on the model. Gson then turns it into nested maps keyed by group name,
            // property id and grade id.
            userCustomerProperties.rawJson = new JSONObject(response)
                    .getJSONObject("data").getJSONObject("item")
                    .getJSONObject("user_customer_properties").toString();
            UserCustomProperty customProperty = new UserCustomProperty();
            customProperty.setUserCustomerProperties(new Gson().fromJson(userCustomerProperties.rawJson, Map.class));
            presenter.onItemLoaded(model.getSku_id(), model, customProperty);
        } catch (JSONException e) {
            e.printStackTrace();
            // A null code is passed because a local parse failure has no server code.
            presenter.view.showLoadError(null, e.getMessage());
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
