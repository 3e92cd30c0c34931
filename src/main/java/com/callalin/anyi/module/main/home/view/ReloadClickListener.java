/*
 * Reload-button handler for the fragment's failure layout; a tap restarts community resolution
 * through loadCommunityForUser.
 */
package com.callalin.anyi.module.main.home.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final HomeFragment fragment;

    ReloadClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.loadCommunityForUser();
    }
}
