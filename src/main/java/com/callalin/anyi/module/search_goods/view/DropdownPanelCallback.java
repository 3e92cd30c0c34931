/*
 * Keeps the filter label's selected state in step with the price filter popup.
 */
package com.callalin.anyi.module.search_goods.view;

class DropdownPanelCallback implements PriceFilterPopup.FilterStateListener {
    final SearchGoodsActivity activity;

    DropdownPanelCallback(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onShown() {
        activity.filterText.setSelected(true);

        // When the popup shows, every panel of the filter layout is closed.
        activity.filterLayout.closeAll();
    }

    @Override
    public void onDismissed() {
        activity.filterText.setSelected(false);
    }
}
