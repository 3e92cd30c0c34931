/*
 * Callbacks a forgot-password screen implements: error display, connectivity check, code countdown
 * and reset success.
 */
package com.callalin.anyi.module.forgetpassword.view;

import com.callalin.anyi.bean.UserInfo;

public interface ForgetPasswordView {

    void onError(String errorMsg);

    /**
     * 是否已连接到服务器
     */
    boolean isServerConnected();

    void startCountdown();

    void onResetSuccess(UserInfo success);
}
