package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.MobileModel;
import com.callalin.anyi.bean.UserCustomProperty;
import com.google.gson.Gson;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

class GoodsDetailCallback implements HttpUtils.ResponseCallback<String> {
    final PublishGoodsPresenter presenter;

    GoodsDetailCallback(PublishGoodsPresenter publishGoodsPresenter) {
        this.presenter = publishGoodsPresenter;
    }

    @Override
    public void onSuccess(String json) {
        try {
            Logger.logStub("商品详情json:" + json);
            MobileModel mobileModel = JsonUtils.parseNestedObject(json, MobileModel.class, "item");

            // 对自定义属性做特殊解析
            MobileModel.UserCustomerProperties property = mobileModel.getUser_customer_properties();
            // The response is parsed a second time to keep data.item.user_customer_properties as
            // raw JSON text in rawJson.
            property.rawJson = new JSONObject(json).getJSONObject("data")
                    .getJSONObject("item")
                    .getJSONObject("user_customer_properties")
                    .toString();

            UserCustomProperty userCustomProperty = new UserCustomProperty();
            Gson gson = new Gson();
            Map map = gson.fromJson(property.rawJson, Map.class);

            // Runs after rawJson is set, so the view receives the model with that text filled
            // in. Parse errors are reported to the view as a load failure.
            presenter.view.onModelLoaded(mobileModel);
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onLoadFailed("", e.getMessage());
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onLoadFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
