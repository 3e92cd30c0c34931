/*
 * Turns loaded HistoryKeyword rows into their keyword strings, in the order received, and passes
 * them to the view as history.
 */
package com.callalin.anyi.module.search_goods.b;

import com.callalin.anyi.bean.HistoryKeyword;
import com.callalin.anyi.module.search_goods.a.KeywordRepository;

import java.util.ArrayList;
import java.util.List;

class HistoryPresenterCallback implements KeywordRepository.HistoryCallback {

    final SearchPresenter presenter;

    HistoryPresenterCallback(SearchPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onLoaded(List<HistoryKeyword> keywordList) {

        List<String> key =new ArrayList<String>();
        // A null list becomes an empty one, which the activity handles by dismissing the
        // suggestion popup.
        if (keywordList != null) {
            for (HistoryKeyword keyword : keywordList) {
                key.add(keyword.getKeyword());
            }
        }
        presenter.view.showHistory(key);
    }
}
