/*
 * The fail layout's reload button reruns refreshGoods, requesting the first page again with a new
 * timestamp.
 */
package com.callalin.anyi.module.authority.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final AuthorityGoodsActivity activity;

    ReloadClickListener(AuthorityGoodsActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.refreshGoods();
    }
}
