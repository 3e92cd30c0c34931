/*
 * Handles the reply to setReliable the same way as SetCommonCallback: it toasts the server's
 * "hint" and the view flips its trust state. The view must be castable to Context.
 */
package com.callalin.anyi.module.user_center.presenter;

import android.content.Context;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SetReliableCallback implements HttpUtils.ResponseCallback<String> {

    final UserCenterPresenter presenter;

    SetReliableCallback(UserCenterPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String data) {
        try {
            JSONObject jsonObject = new JSONObject(data);
            ToastUtils.showToast((Context) presenter.view, jsonObject.getString("hint"));
            presenter.view.onReliableChanged();
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    @Override
    public void onError(String code, String msg) {
        // Unlike SetCommonCallback, the message is shown as received, with no fallback to the
        // code.
        ToastUtils.showToast((Context) presenter.view, msg);
    }

    @Override
    public void onFinish() {

    }
}
