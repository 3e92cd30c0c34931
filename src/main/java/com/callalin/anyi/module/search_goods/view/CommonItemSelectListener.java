/*
 * Copies the keyword at the selected position into the search box, without starting a search.
 */
package com.callalin.anyi.module.search_goods.view;

import common.base.OnSelectCommonItemListener;
import common.utils.Logger;

class CommonItemSelectListener implements OnSelectCommonItemListener {
    final SearchGoodsActivity activity;

    CommonItemSelectListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }


    @Override
    public void onSelectCommonItem(int position) {
        // position must be a valid index into the activity's keyword list.
        activity.searchInput.setText(activity.keywords.get(position));
        Logger.logStub("onSelectCommonItem");
    }
}
