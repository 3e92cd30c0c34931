/*
 * Opens the detail screen for a tapped grid cell, looking the goods up by position in the
 * activity's goodsList, so grid positions must match that list.
 */
package com.callalin.anyi.module.authority.view;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.AuthorityGoods;

class GoodsItemClickListener implements AdapterView.OnItemClickListener {
    final AuthorityGoodsActivity activity;

    GoodsItemClickListener(AuthorityGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {
        activity.openGoodsDetail((AuthorityGoods) activity.goodsList.get(i));
    }
}
