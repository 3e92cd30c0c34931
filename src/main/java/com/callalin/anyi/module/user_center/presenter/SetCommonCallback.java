/*
 * Handles the reply to setCommon. On success it toasts the server's "hint" text and tells the view
 * to flip its trust state; on error it toasts a message. The view is cast to Context, so it has to
 * be one.
 */
package com.callalin.anyi.module.user_center.presenter;

import android.content.Context;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class SetCommonCallback implements HttpUtils.ResponseCallback<String> {

    final UserCenterPresenter presenter;

    SetCommonCallback(UserCenterPresenter presenter) {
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
        // Shows the code instead when the message is null or empty.
        ToastUtils.showToast((Context) presenter.view, msg != null && !msg.isEmpty() ? msg : code);
    }

    @Override
    public void onFinish() {

    }

}
