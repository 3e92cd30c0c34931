/*
 * The methods the presenter's callbacks drive: one profile method per login mode, an error report,
 * and a notice that a trust change succeeded; UserCenterActivity implements them.
 */
package com.callalin.anyi.module.user_center.view;

import com.callalin.anyi.bean.OwnerUserInfo_login;
import com.callalin.anyi.bean.OwnerUserInfo_unlogin;

public interface UserCenterView {

    void showUnloginProfile(OwnerUserInfo_unlogin ownerUserInfo_unlogin);

    void showLoginProfile(OwnerUserInfo_login ownerUserInfo_login);

    void showError(String errorCode, String errorMessage);

    void onReliableChanged();
}
