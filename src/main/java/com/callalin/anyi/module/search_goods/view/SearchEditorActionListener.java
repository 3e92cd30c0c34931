package com.callalin.anyi.module.search_goods.view;

import android.view.KeyEvent;
import android.view.inputmethod.EditorInfo;
import android.widget.TextView;

import common.utils.KeyboardUtils;

/**
 * Runs a search when the keyboard's search action fires in the search box, then hides the
 * keyboard.
 */
class SearchEditorActionListener implements TextView.OnEditorActionListener {
    final SearchGoodsActivity activity;

    SearchEditorActionListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public boolean onEditorAction(TextView v, int actionId, KeyEvent event) {
        boolean actionSearch = actionId == EditorInfo.IME_ACTION_SEARCH;
        if (actionSearch) {
            activity.startSearch();
            KeyboardUtils.hideKeyboard(activity.searchInput, activity);
        }
        // Returning true only for the search action marks it as consumed. Other actions, such as
        // done or next, go on to the default handling.
        return actionSearch;
    }
}
