/*
 * Turns each edit of the search box into one presenter call: an empty keyword reloads the search
 * history, and any other keyword asks for suggestions within the activity's current community.
 */
package com.callalin.anyi.module.search_goods.view;

import android.text.Editable;
import android.text.TextWatcher;

/**
 * 关键字变化时请求联想词；清空时重新显示历史。
 */
class SearchTextWatcher implements TextWatcher {
    final SearchGoodsActivity activity;

    SearchTextWatcher(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {
    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {
    }

    @Override
    public void afterTextChanged(Editable s) {
        // Trimming makes input of only spaces count as empty, so it reloads history instead of
        // requesting suggestions for blanks.
        String keyword = s.toString().trim();
        if (keyword.length() == 0) {
            activity.presenter.loadHistory();
        } else {
            activity.presenter.suggest(keyword, activity.communityId);
        }
    }
}
