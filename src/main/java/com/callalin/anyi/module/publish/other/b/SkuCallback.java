/*
 * Extracts the SKU object nested under data.sku in the reply and copies its fields into the SKU
 * type the publish screen keeps. It then hands that object to the view.
 */
package com.callalin.anyi.module.publish.other.b;

import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.PublishBookDetail;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SkuCallback implements HttpUtils.ResponseCallback<String> {
    final PublishOtherPresenter presenter;

    SkuCallback(PublishOtherPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        PublishBookDetail.Sku sku = null;
        try {
            // Both data and sku must be present; a missing key throws JSONException.
            JSONObject obj = new JSONObject(result).getJSONObject("data").getJSONObject("sku");
            MyPublish.Sku s = JsonUtils.fromJson(obj.toString(), MyPublish.Sku.class);
            // Sku is an inner class, so a new PublishBookDetail is created only to serve as its
            // enclosing instance.
            sku = new PublishBookDetail().new Sku();
            sku.setSku_id(s.getId());
            sku.setName(s.getName());
            sku.setJd_sku_price(s.getJd_sku_price());
            sku.setOriginal_price(s.getOriginal_price());
            sku.setOther_id(s.getOther_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        // Runs after the catch as well, so on a parse failure the view receives null rather than
        // an error call.
        presenter.view.showSku(sku);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showSkuError(code, message);
    }

    @Override
    public void onFinish() {
    }
}
