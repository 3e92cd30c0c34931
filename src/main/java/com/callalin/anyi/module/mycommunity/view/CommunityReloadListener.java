/*
 * Click listener that calls MyCommunityActivity.addCommunity whenever its view is clicked.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.view.View;

class CommunityReloadListener implements View.OnClickListener {
    final MyCommunityActivity activity;

    CommunityReloadListener(MyCommunityActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.addCommunity();
    }
}
