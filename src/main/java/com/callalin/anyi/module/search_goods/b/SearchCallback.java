/*
 * Handles the raw search response. It parses the goods list and hands it to the view together with
 * the load type (refresh or load-more) it was created with, or it reports failures through
 * showGoodsError.
 */
package com.callalin.anyi.module.search_goods.b;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SearchCallback implements HttpUtils.ResponseCallback<String> {

    final SearchPresenter presenter;
    /**
     * Passed back unchanged to showGoods, where it decides between replacing and appending the
     * goods list.
     */
    final AppConstants.ListLoadType listener;

    SearchCallback(SearchPresenter presenter, AppConstants.ListLoadType listener) {
        this.presenter = presenter;
        this.listener = listener;
    }

    @Override
    public void onSuccess(String s) {
        Logger.logStub("搜索物品:" + s);
        List<GoodsItem> goodsItem = null;
        try {
            // Only the "items" array is read. A JSON error is passed on to showGoodsError.
            goodsItem = JsonUtils.parseNestedList(s, GoodsItem.class, "items");
            presenter.view.showGoods(goodsItem,listener);
        } catch (JSONException e) {
            e.printStackTrace();
            // The error has no code, only the parser's message.
            presenter.view.showGoodsError(new ErrorMsg(null, e.getMessage()));
        }
    }

    @Override
    public void onError(String code, String msg) {
        // Transport or server errors keep their own code and message.
        presenter.view.showGoodsError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish() {

    }
}
