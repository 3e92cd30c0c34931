/*
 * Handles the fail layout's reload button by asking the fragment's presenter to load the SKU
 * levels again, along the same path as the first load.
 */
package com.callalin.anyi.module.main.publish.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class RetryClickListener implements IFailLayout.OnClickReloadButtonListener {
    final PublishFragment fragment;

    RetryClickListener(PublishFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.presenter.loadSkuLvs();
    }
}
