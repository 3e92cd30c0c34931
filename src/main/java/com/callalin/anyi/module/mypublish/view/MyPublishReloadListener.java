/*
 * Reload-button listener for MyPublishActivity's fail layout. A click resets the activity's
 * pageIndex to 1 and requests the first on-shelf page for userIdArg again.
 */
package com.callalin.anyi.module.mypublish.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class MyPublishReloadListener implements IFailLayout.OnClickReloadButtonListener {
    final MyPublishActivity activity;

    MyPublishReloadListener(MyPublishActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.presenter.loadOnShelfItems(activity.userIdArg, activity.pageIndex = 1);
    }
}
