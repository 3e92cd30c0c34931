/*
 * Cancel handler of the location rationale dialog; it retries community resolution, which for
 * guests asks for location again.
 */
package com.callalin.anyi.module.main.home.view;

import common.utils.CommonDialog;

class RetryDialogListener implements CommonDialog.CancelListener {
    final HomeFragment fragment;

    RetryDialogListener(HomeFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onCancel() {
        fragment.loadCommunityForUser();
    }
}
