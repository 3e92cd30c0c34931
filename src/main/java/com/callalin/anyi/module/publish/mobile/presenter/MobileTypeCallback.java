/*
 * Parses the mobile type list and hands it to the MobileTypePresenter's view, or forwards request
 * errors to that same view.
 */
package com.callalin.anyi.module.publish.mobile.presenter;

import com.callalin.anyi.bean.MobileType;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

class MobileTypeCallback implements HttpUtils.ResponseCallback<String> {

    final MobileTypePresenter presenter;

    MobileTypeCallback(MobileTypePresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        // parseMessageList declares no JSONException, so no catch is needed here.
        List<MobileType> types = JsonUtils.parseMessageList(response, MobileType.class);
        presenter.view.showTypes(types);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showError(code, message);
    }

    @Override
    public void onFinish() {
    }

}
