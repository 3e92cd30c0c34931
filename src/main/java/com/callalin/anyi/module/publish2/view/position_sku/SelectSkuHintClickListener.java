/*
 * Closes the first-run hint dialog and records in preferences, under the name of
 * IS_BROWSED_SELECT_SKU_HINT, that the hint was seen. The dialog ignores back and outside touches,
 * so this button is how it closes.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.app.Dialog;
import android.view.View;

import common.utils.AppConstants;
import common.utils.PreferenceUtils;

class SelectSkuHintClickListener implements View.OnClickListener {

    final PositionSkuActivity activity;
    final Dialog         dialog;

    SelectSkuHintClickListener(PositionSkuActivity activity, Dialog dialog) {
        this.activity = activity;
        this.dialog = dialog;
    }

    @Override
    public void onClick(View v) {
        PreferenceUtils.putPreference(activity,
                AppConstants.PrefKey.IS_BROWSED_SELECT_SKU_HINT.name(),
                Boolean.valueOf(true));
        dialog.dismiss();
    }
}
