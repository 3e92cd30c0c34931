package com.callalin.anyi.module.search_goods.b;

import com.callalin.anyi.bean.GoodsItem;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

/**
 * The listener field holds the load type, passed through unchanged so that showGoods can tell a
 * refresh from a load-more.
 */
class SearchCallback implements HttpUtils.ResponseCallback<String> {

    final SearchPresenter presenter;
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
            // Only the "items" array is read. On a JSON error the view is never called, so it
            // shows neither the empty view nor a toast.
            goodsItem = JsonUtils.parseNestedList(s, GoodsItem.class, "items");
            presenter.view.showGoods(goodsItem,listener);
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
