/*
 * Clears the search history when clicked. It first empties the activity's in-memory keyword list
 * and refreshes the suggestion adapter, then asks the presenter to clear stored history.
 */
package com.callalin.anyi.module.search_goods.view;

import android.view.View;

class ClearHistoryListener implements View.OnClickListener {
    final SearchGoodsActivity activity;

    ClearHistoryListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        if (activity.keywords != null && !activity.keywords.isEmpty()) {
            activity.keywords.clear();
            activity.suggestAdapter.updateAll(activity.keywords);
        }

        // This runs even when the keyword list is null or already empty.
        activity.presenter.clearHistory();
    }
}
