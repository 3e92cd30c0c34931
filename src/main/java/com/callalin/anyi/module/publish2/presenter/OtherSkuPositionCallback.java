/*
 * Shows the single "sku" object of an other-sku response in the SkuPresenter's view as a one-item
 * position list with the Refresh load type.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.OtherSku;
import com.callalin.anyi.bean.SkuPosition;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class OtherSkuPositionCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;

    OtherSkuPositionCallback(SkuPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {
        Logger.logStub("其他sku=" + json);

        try {
            OtherSku otherSku = JsonUtils.parseNestedObject(json, OtherSku.class, "sku");
            List<SkuPosition> skus = new ArrayList<>();
            // The other sku is wrapped as a SkuPosition with its own id, name and image, and 0 as
            // the second argument.
            skus.add(new SkuPosition(otherSku.getId(), 0, otherSku.getName(), otherSku.getImg()));
            presenter.view.showPositions(skus, AppConstants.ListLoadType.Refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String msg) {

    }

    @Override
    public void onFinish() {
    }

}
