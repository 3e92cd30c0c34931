/*
 * Callbacks that the search presenter's result handlers use to update the screen;
 * SearchGoodsActivity implements them. The load type passed to showGoods tells whether to replace
 * or append the goods list.
 */
package com.callalin.anyi.module.search_goods.view;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.SkuLv;

import common.utils.AppConstants;

import java.util.List;

public interface SearchView {

    void showError(ErrorMsg errorMsg);
    void showSkuLevels(List<SkuLv> skuLvs);
    void showGoods(List<GoodsItem> goodsItem, AppConstants.ListLoadType listener);
    void showGoodsError(ErrorMsg errorMsg);
    void showHistory(List<String> keyword);
    void showSuggestions(List<String> keywords);

}
