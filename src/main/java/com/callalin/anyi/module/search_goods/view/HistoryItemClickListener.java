/*
 * Searches for a tapped history keyword. It puts the keyword in the search box, saves it through
 * the presenter so the history records it, and then calls startSearch.
 */
package com.callalin.anyi.module.search_goods.view;

import android.view.View;
import android.widget.AdapterView;

import common.utils.Logger;

class HistoryItemClickListener implements AdapterView.OnItemClickListener {
    final SearchGoodsActivity activity;

    HistoryItemClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        Logger.logStub("onItemClick");
        // position indexes the activity's keyword list, so the list shown must be that same list.
        String keyword = activity.keywords.get(position);
        activity.searchInput.setText(keyword);

        activity.presenter.saveKeyword(keyword);
        activity.startSearch();
    }
}
