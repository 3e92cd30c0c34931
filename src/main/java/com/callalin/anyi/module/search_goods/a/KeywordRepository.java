/*
 * Contract for the search screen's keyword data: local history of searched keywords (load, save,
 * clear), plus remote search and suggestion requests whose raw string responses go to HttpUtils
 * callbacks. History results arrive asynchronously through HistoryCallback.
 */
package com.callalin.anyi.module.search_goods.a;

import com.callalin.anyi.bean.HistoryKeyword;
import com.callalin.anyi.request.SearchGoodsRequest;
import com.callalin.anyi.request.SuggestGoodsRequest;

import common.utils.HttpUtils;

import java.util.List;

public interface KeywordRepository {

    void loadHistory(int size, HistoryCallback callback);
    boolean saveKeyword(String keyword);
    void search(SearchGoodsRequest request, HttpUtils.ResponseCallback<String> callback);
    void suggest(SuggestGoodsRequest request, HttpUtils.ResponseCallback<String> callback);
    void clearHistory();

    interface HistoryCallback {
        void onLoaded(List<HistoryKeyword> keywords);
    }
}
