/*
 * Click handler for the second empty layout, which the fragment shows when no community could be
 * resolved; a tap opens the location page flagged as coming from the home fragment.
 */
package com.callalin.anyi.module.main.home.view;

import android.view.View;

import common.ui.datacontent.IEmptySecondLayout;

class EmptyLayoutClickListener implements IEmptySecondLayout.OnClickEmptySecondLayoutListener {
    final HomeFragment fragment;

    EmptyLayoutClickListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View v) {
        fragment.openLocationPage();
    }
}
