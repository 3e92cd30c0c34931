package com.callalin.anyi.module.search_goods.view;

import common.ui.custom_tab.base.BaseItemBean;
import common.ui.custom_tab.base.OnGetItemBeanListListener;

import java.util.List;

/**
 * Supplies the child item list for each filter tab. Tab 0 gets the activity's SKU level list, tab
 * 1 gets the sort level list, and any other index falls back to the SKU levels.
 */
class ItemBeanListProvider implements OnGetItemBeanListListener {
    final SearchGoodsActivity activity;

    ItemBeanListProvider(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public <U extends BaseItemBean> List<U> getItemBeanList(int tabIndex) {
        // The list is a raw type so either field can be returned as List<U>. The caller's U must
        // match the element type actually stored.
        List beanList;

        switch (tabIndex) {
            case 0:
                beanList = activity.skuLevels;
                break;
            case 1:
                beanList = activity.sortLevels;
                break;
            default:
                beanList = activity.skuLevels;
                break;
        }

        return beanList;
    }
}
