/*
 * Confirm handler set on the location rationale dialog; confirming finishes the activity that
 * hosts the home fragment, which leaves the screen.
 */
package com.callalin.anyi.module.main.home.view;

import common.utils.CommonDialog;

class CloseDialogListener implements CommonDialog.ConfirmListener{
    final HomeFragment fragment;
    CloseDialogListener(HomeFragment fragment){
        this.fragment = fragment;
    }

    @Override
    public void onConfirm() {
        fragment.getActivity().finish();
    }
}
