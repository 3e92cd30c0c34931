/*
 * Closes GoodsDetailActivity's cannotBuyDialog when the button this listener is attached to is
 * clicked.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

class DismissDialogListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    DismissDialogListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.cannotBuyDialog.dismiss();
    }
}
