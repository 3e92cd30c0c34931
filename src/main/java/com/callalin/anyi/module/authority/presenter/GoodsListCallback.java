/*
 * Bridges the HTTP response to the presenter: a successful body goes to parseGoods with the load
 * type captured at request time, an error is wrapped in ErrorMsg and shown by the view directly,
 * and onFinish does nothing.
 */
package com.callalin.anyi.module.authority.presenter;

import com.callalin.anyi.bean.ErrorMsg;

import common.utils.AppConstants;
import common.utils.HttpUtils;

class GoodsListCallback implements HttpUtils.ResponseCallback<String> {
    final AuthorityGoodsPresenter presenter;
    final AppConstants.ListLoadType loadType;

    GoodsListCallback(AuthorityGoodsPresenter presenter, AppConstants.ListLoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String result) {
        presenter.parseGoods(result, loadType);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.showError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish() {

    }
}
