/*
 * Turns a sku property response into one flat list of SkuProperty and shows it in the
 * SkuPropertyPresenter's view; parse or other failures are shown as errors with the code "-1". The
 * flattening is static so SkuPropertyIndexedCallback reuses it.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuProperty;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class SkuPropertyCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPropertyPresenter presenter;

    SkuPropertyCallback(SkuPropertyPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {

        try {
            Logger.logStub("商品属性json:" + json);

            List<SkuProperty> properties = flattenGroups(json);

            presenter.view.showProperties(properties);

        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showError("-1", e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.showError("-1", e.getMessage());
        }
    }

    /**
     * property_groups 按组返回, 这里把各组的 properties 接成一个列表
     */
    static List<SkuProperty> flattenGroups(String json) throws JSONException {
        // Needs data.property_groups to be present and each group to carry a properties array; a
        // missing key throws JSONException. Groups are appended in order, so groups holding 2 and
        // 3 properties give 5, and an empty group array gives an empty list.
        JSONArray groups = new JSONObject(json).getJSONObject("data").getJSONArray("property_groups");
        List<SkuProperty> properties = new ArrayList<>();
        for (int i = 0; i < groups.length(); i++) {
            properties.addAll(JsonUtils.parseJsonList(groups.getJSONObject(i).getJSONArray("properties").toString(),
                    SkuProperty.class));
        }
        return properties;
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.showError(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
