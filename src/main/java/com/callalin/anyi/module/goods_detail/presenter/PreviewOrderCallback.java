/*
 * Delivers order preview results to GoodsDetailPresenter's view. A good response is parsed from
 * its data object into a PreviewOrder and shown. Parse failures and request errors both reach the
 * view's onError as an ErrorMsg.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.PreviewOrder;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import org.json.JSONException;

class PreviewOrderCallback implements HttpUtils.ResponseCallback<String> {
    final GoodsDetailPresenter presenter;

    PreviewOrderCallback(GoodsDetailPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String result) {
        try {
            // Any exception thrown while parsing or showing, not only a JSONException, is reported
            // with code "-1" and the exception's message.
            PreviewOrder previewOrder = JsonUtils.parseDataObject(result, PreviewOrder.class);
            presenter.view.showPreviewOrder(previewOrder);
        } catch (JSONException e) {
            e.printStackTrace();
            presenter.view.onError(new ErrorMsg("-1", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.onError(new ErrorMsg("-1", e.getMessage()));
        }
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.onError(new ErrorMsg(code, message));
    }

    @Override
    public void onFinish() {

    }
}
