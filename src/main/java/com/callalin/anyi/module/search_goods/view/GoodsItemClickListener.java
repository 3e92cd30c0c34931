/*
 * Opens the detail page of the goods item tapped in the result list.
 */
package com.callalin.anyi.module.search_goods.view;

import android.view.View;
import android.widget.AdapterView;

import common.utils.Navigator;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final SearchGoodsActivity activity;

    GoodsItemClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // position is used directly as an index into goods, so the list's rows must match that
        // list one to one.
        int goodsId = activity.goods.get(position).getId();
        Navigator.openGoodsDetail(activity, goodsId);
    }
}
