package com.callalin.anyi.module.search_goods.view;

import common.ui.custom_tab.base.OnGetTextListener;

/**
 * Gives the custom tab widget its labels. Tab titles come from filterTabs, and item names come
 * from the same per-tab lists that ItemBeanListProvider returns.
 */
class TabTextProvider implements OnGetTextListener {
    final SearchGoodsActivity activity;

    TabTextProvider(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public String getTabText(int tabIndex) {
        return activity.filterTabs.get(tabIndex).getName();
    }

    @Override
    public String getItemText(int tabIndex, int itemIndex) {
        String text;

        // This mapping must match ItemBeanListProvider, so tab 1 is sortLevels and any other index
        // falls back to skuLevels. Otherwise the labels and the items would differ.
        switch (tabIndex) {
            case 0:
                text = activity.skuLevels.get(itemIndex).getName();
                break;
            case 1:
                text = activity.sortLevels.get(itemIndex).getName();
                break;
            default:
                text = activity.skuLevels.get(itemIndex).getName();
                break;
        }

        return text;
    }
}
