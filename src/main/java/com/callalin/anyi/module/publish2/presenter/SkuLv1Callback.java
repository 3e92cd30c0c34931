package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.SkuLv1;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

/**
 * Shows the "all" list as SkuLv1 items. Request errors and parse errors are wrapped in ErrorMsg
 * and reported to the view.
 */
class SkuLv1Callback implements HttpUtils.ResponseCallback<String> {
    final SkuLv1Presenter presenter;

    SkuLv1Callback(SkuLv1Presenter skuLv1Presenter) {
        this.presenter = skuLv1Presenter;
    }

    @Override
    public void onSuccess(String json) {
        try {
            List<SkuLv1> skus = JsonUtils.parseNestedList(json, SkuLv1.class, "all");

            presenter.view.showSkuLv1List(skus);

        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.showLoadError(new ErrorMsg(null, e.getMessage()));
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.showLoadError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish() {

    }
}
