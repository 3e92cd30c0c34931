/*
 * Receives the SKU level JSON from the network layer, parses the list under the "all" key into
 * SkuLv objects and pushes it to the presenter's view. Parse failures and request errors both end
 * in the view's load-error state.
 */
package com.callalin.anyi.module.main.publish.presenter;

import com.callalin.anyi.bean.SkuLv;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuLvLoadCallback implements HttpUtils.ResponseCallback<String> {
    final PublishPresenter presenter;

    SkuLvLoadCallback(PublishPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        Logger.logStub("sku全部等级json:" + response);
        // Any exception here goes to showLoadError with a null status, since no server status
        // exists. This includes a JSONException and anything thrown by showSkuLvs itself.
        try {
            List<SkuLv> items = JsonUtils.parseNestedList(response, SkuLv.class, "all");
            presenter.view.showSkuLvs(items);
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showLoadError(null, e.getMessage());
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.showLoadError(null, e.getMessage());
        }
    }

    @Override
    public void onError(String status, String errorMessage) {
        presenter.view.showLoadError(status, errorMessage);
    }

    @Override
    public void onFinish() {

    }
}
