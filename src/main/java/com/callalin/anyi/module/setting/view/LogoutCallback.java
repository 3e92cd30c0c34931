package com.callalin.anyi.module.setting.view;

import common.utils.HttpUtils;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;

/**
 * Handles the logout request's result. Success shows a toast and runs the activity's local logout,
 * an error only shows a toast, and the finish step always closes the loading dialog.
 */
class LogoutCallback implements HttpUtils.ResponseCallback<String> {
    final SettingActivity activity;

    LogoutCallback(SettingActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onSuccess(String result) {
        ToastUtils.showToast(activity, "退出成功");

        activity.onLogoutSuccess();
    }

    @Override
    public void onError(String errorCode, String errorMsg) {
        ToastUtils.showToast(activity, "退出失败,请稍后重试");
    }

    @Override
    public void onFinish() {
        // This closes the dialog opened in ConfirmDialogListener before requestLogout.
        LoadingDialogUtils.dismiss();
    }
}
