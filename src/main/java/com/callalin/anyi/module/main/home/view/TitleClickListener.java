/*
 * Top bar title click handler; tapping the title opens CommunityActivity through the fragment's
 * openCommunityPage.
 */
package com.callalin.anyi.module.main.home.view;

import common.ui.Topbar;

class TitleClickListener implements Topbar.OnTitleListener {
    final HomeFragment fragment;

    TitleClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onTitleListener() {
        fragment.openCommunityPage();
    }
}
