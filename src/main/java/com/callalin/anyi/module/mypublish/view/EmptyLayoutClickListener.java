/*
 * Listener for clicks on the publish screen's empty-state layout, bound to the activity it was
 * created with.
 */
package com.callalin.anyi.module.mypublish.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyLayoutClickListener implements IEmptyLayout.OnClickEmptyLayoutListener {
    final MyPublishActivity activity;

    EmptyLayoutClickListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View view) {

    }
}
