/*
 * Parses the full SKU level list from the response, puts a synthetic all-categories entry first
 * and passes the result to the view. Any failure ends in showError.
 */
package com.callalin.anyi.module.search_goods.b;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.SkuLv;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class SkuLevelCallback implements HttpUtils.ResponseCallback<String> {

    final SearchPresenter presenter;

    SkuLevelCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String s) {
        Logger.logStub("sku全部等级json:" + s);
        List<SkuLv> skuLvs = null;
        try {
            skuLvs = JsonUtils.parseNestedList(s, SkuLv.class, "all");
            // The entry's code is CODE_NEG_100, the same value the activity's initial request uses
            // for sku_lv1_cd.
            SkuLv total = new SkuLv(AppConstants.CODE_NEG_100, "全部分类", true);
            // Inserted at index 0, so a parsed empty list still reaches the view with one item.
            skuLvs.add(0, total);
            presenter.view.showSkuLevels(skuLvs);
        } catch (JSONException e) {
            e.printStackTrace();
            // Both catch branches report with code "-1"; the second covers any other exception
            // raised while parsing, prepending or showing.
            presenter.view.showError(new ErrorMsg("-1", e.getMessage()));
        } catch (Exception e) {
            e.printStackTrace();
            presenter.view.showError(new ErrorMsg("-1", e.getMessage()));
        }
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.showError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish() {

    }
}
