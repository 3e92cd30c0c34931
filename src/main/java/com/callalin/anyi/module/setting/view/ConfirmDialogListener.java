package com.callalin.anyi.module.setting.view;

import common.utils.AlertDialogHelper;
import common.utils.LoadingDialogUtils;

/**
 * Runs the action chosen when the settings confirm dialog was built. The action code decides
 * whether confirming starts a logout or a cache clear. Cancel does nothing.
 */
class ConfirmDialogListener implements AlertDialogHelper.DialogListener {
    final SettingActivity activity;
    final int action;

    ConfirmDialogListener(SettingActivity activity, int action) {
        this.activity = activity;
        this.action = action;
    }

    @Override
    public void onConfirm() {
        switch (action) {
            case SettingActivity.LOGOUT:
                // The loading dialog shown here is dismissed by LogoutCallback.onFinish once the
                // logout request ends.
                LoadingDialogUtils.show(activity);
                activity.requestLogout();
                break;
            case SettingActivity.CLEAR_CACHE:
                // An unknown action code does nothing.
                activity.clearCache();
                break;
        }
    }

    @Override
    public void onCancel() {
    }
}
