/*
 * Callbacks the registration presenter uses to report errors, check connectivity, start the code
 * countdown and finish registration.
 */
package com.callalin.anyi.module.register.view;

import com.callalin.anyi.bean.UserInfo;

public interface RegisterView {
    void onError(String msg);
    boolean isNetworkConnected();
    void startCountdown();
    void onRegisterComplete(UserInfo userInfo);
}
