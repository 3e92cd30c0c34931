package com.callalin.anyi.module.search_goods.view;

/**
 * A Runnable that shows the suggestion popup as a drop-down anchored to the activity's back
 * button.
 */
class ShowDropDownTask implements Runnable {
    final SearchGoodsActivity activity;

    ShowDropDownTask(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void run() {
        activity.suggestPopup.showAsDropDown(activity.backButton);
    }
}
