package com.callalin.anyi.module.search_goods.view;

import common.ui.custom_tab.base.OnChildItemSelectListener;

/**
 * Applies a filter tab choice to the search request and reruns the search with the refresh header
 * shown.
 */
class TabChildSelectListener implements OnChildItemSelectListener {
    final SearchGoodsActivity activity;

    TabChildSelectListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onChildItemSelect(int tabIndex, int childIndex) {
        switch (tabIndex) {
            case 0: {
                // For tab 0, the code of the SKU level at childIndex goes into the request. For
                // example, choosing the third entry sets the code of skuLevels.get(2).
                activity.request.setSku_lv1_cd(activity.skuLevels.get(childIndex).getCd());
                activity.refreshLayout.setRefreshing();
                activity.startSearch();
                break;
            }
            case 1: {
                activity.refreshLayout.setRefreshing();
                // sortKeys must run parallel to sortLevels, because childIndex picks the displayed
                // sort name and this key alike. Tab indexes other than 0 and 1 are ignored.
                activity.request.setOrder_by(activity.sortKeys.get(childIndex));
                activity.startSearch();
                break;
            }
        }
    }
}
