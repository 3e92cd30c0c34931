/*
 * Retries the screen's initial load when the failure layout's reload button is pressed, running
 * the same create-mode or edit-mode path again.
 */
package com.callalin.anyi.module.publish2.view.publish_goods;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final PublishActivity activity;

    ReloadClickListener(PublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.loadData();
    }
}
