/*
 * Listener for clicks on ItemDownshelfActivity's empty-state layout; its onClick takes no action.
 */
package com.callalin.anyi.module.mypublish.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyClickListener implements IEmptyLayout.OnClickEmptyLayoutListener {
    final ItemDownshelfActivity activity;

    EmptyClickListener(ItemDownshelfActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {

    }
}
