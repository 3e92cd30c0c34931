package com.callalin.anyi.module.search_goods.view;

import common.utils.AppConstants;

/**
 * Copies the price filter popup's result into the activity's search request. It shows the refresh
 * header and reruns the search, so the list reflects the new bounds.
 */
class PriceFilterCallback implements PriceFilterPopup.FilterListener {
    final SearchGoodsActivity activity;

    PriceFilterCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onReset() {
        // Reset writes the same constant to all three filter fields instead of clearing them.
        activity.request.setHigh_price(AppConstants.CODE_NEG_100);
        activity.request.setLow_price(AppConstants.CODE_NEG_100);
        activity.request.setMin_grade(AppConstants.CODE_NEG_100);
        activity.refreshLayout.setRefreshing();
        // setRefreshing only shows the header; the search is started here, as the tabs do
        activity.startSearch();
    }

    @Override
    public void onApply(PriceFilterPopup.FilterParams params) {
        // The chosen params are kept on the activity. onReset leaves filterParams as it was.
        activity.filterParams = params;
        activity.request.setHigh_price(params.maxPrice);
        activity.request.setLow_price(params.minPrice);
        // The star rating bound comes from the popup's star progress value.
        activity.request.setMin_grade(params.starProgress);
        activity.refreshLayout.setRefreshing();
        activity.startSearch();
    }
}
