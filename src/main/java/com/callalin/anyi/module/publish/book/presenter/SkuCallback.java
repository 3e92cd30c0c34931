/*
 * Handles the ISBN lookup response. It parses data.sku as a MyPublish.Sku, copies its fields into
 * a PublishBookDetail.Sku and passes that to the view's showSku. Errors go to showSearchError.
 */
package com.callalin.anyi.module.publish.book.presenter;

import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.PublishBookDetail;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SkuCallback implements HttpUtils.ResponseCallback<String> {


    final BookPublishPresenter presenter;

    SkuCallback(BookPublishPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {

        PublishBookDetail.Sku convertSku = null;
        try {
            JSONObject json = new JSONObject(response);
            // A missing data or sku key throws JSONException, and showSku then receives null, so
            // the view has to accept a null sku.
            MyPublish.Sku sku = JsonUtils.fromJson(
                    json.getJSONObject("data").getJSONObject("sku").toString(),
                    MyPublish.Sku.class);
            // Sku is an inner class, so it is built from a new PublishBookDetail instance. The
            // source's id field is copied into sku_id.
            convertSku = new PublishBookDetail().new Sku();
            convertSku.setSku_id(sku.getId());
            convertSku.setName(sku.getName());
            convertSku.setJd_sku_price(sku.getJd_sku_price());
            convertSku.setOriginal_price(sku.getOriginal_price());
            convertSku.setOther_id(sku.getOther_id());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showSku(convertSku);
    }

    @Override
    public void onError(String code, String message) {

        presenter.view.showSearchError(code, message);
    }

    @Override
    public void onFinish() {

    }
}
