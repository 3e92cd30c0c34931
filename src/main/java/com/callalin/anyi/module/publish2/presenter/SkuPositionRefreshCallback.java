/*
 * Parses the "skus" list of a search response and always shows it with the Refresh load type; it
 * serves searches by lv3Cd, while SkuPositionCallback takes the load type from its caller.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.SkuPosition;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuPositionRefreshCallback implements HttpUtils.ResponseCallback<String> {
    final SkuPresenter presenter;

    SkuPositionRefreshCallback(SkuPresenter skuPresenter) {
        this.presenter = skuPresenter;
    }

    @Override
    public void onSuccess(String json) {
        Logger.logStub("sku集合json:" + json);

        try {
            List<SkuPosition> skus = JsonUtils.parseNestedList(json, SkuPosition.class, "skus");
            presenter.view.showPositions(skus, AppConstants.ListLoadType.Refresh);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Request errors go to onPositionsFailed; a parse error above is only printed.
        presenter.view.onPositionsFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }

}
