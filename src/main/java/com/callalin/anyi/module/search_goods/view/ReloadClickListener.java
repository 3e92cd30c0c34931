package com.callalin.anyi.module.search_goods.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;
import common.utils.ToastUtils;

/**
 * Handles the reload button on the failure layout. A click only shows a short toast over the
 * search activity.
 */
class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final SearchGoodsActivity activity;

    ReloadClickListener(SearchGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        ToastUtils.showToast(activity, "重新加载");
    }
}
