/*
 * Click handler for one cell's owner area that passes its bound GoodsItem to the adapter's
 * clickListener. It checks for null at click time, so a listener set later still applies.
 */
package com.callalin.anyi.adapter;

import android.view.View;

import com.callalin.anyi.bean.GoodsItem;

class HomeGoodsClickListener implements View.OnClickListener {
    final HomeGoodsAdapter adapter;
    final GoodsItem item;

    HomeGoodsClickListener(HomeGoodsAdapter adapter, GoodsItem item) {
        this.adapter = adapter;
        this.item = item;
    }

    @Override
    public void onClick(View v) {
        if (adapter.clickListener != null)
            adapter.clickListener.onGoodsClick(item);
    }
}
