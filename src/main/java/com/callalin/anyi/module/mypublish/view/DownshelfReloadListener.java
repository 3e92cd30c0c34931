/*
 * Reload-button listener for ItemDownshelfActivity's fail layout; a click resets paging and
 * requests the first off-shelf page again.
 */
package com.callalin.anyi.module.mypublish.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class DownshelfReloadListener implements IFailLayout.OnClickReloadButtonListener {
    final ItemDownshelfActivity activity;

    DownshelfReloadListener(ItemDownshelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.reloadFirstPage();
    }
}
