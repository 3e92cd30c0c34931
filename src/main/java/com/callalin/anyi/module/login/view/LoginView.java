/*
 * Callbacks the login presenter uses to report success with the user, or an error.
 */
package com.callalin.anyi.module.login.view;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.UserInfo;

public interface LoginView {
    void onLoginSuccess(UserInfo userInfo);

    void showError(ErrorMsg errorMsg);
}
