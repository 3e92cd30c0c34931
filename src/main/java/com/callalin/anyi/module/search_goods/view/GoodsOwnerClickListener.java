/*
 * Opens the profile of the item's owner when the goods adapter reports a click on an item. The
 * owner id is read from the clicked item itself, not from any activity list.
 */
package com.callalin.anyi.module.search_goods.view;

import android.content.Context;

import com.callalin.anyi.adapter.HomeGoodsAdapter;
import com.callalin.anyi.bean.GoodsItem;

import common.utils.Navigator;

class GoodsOwnerClickListener implements HomeGoodsAdapter.OnGoodsClickListener {
    final SearchGoodsActivity activity;

    GoodsOwnerClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onGoodsClick(GoodsItem goodsItem) {
        Navigator.openUserProfile((Context) activity, goodsItem.getOwner_id());
    }
}
