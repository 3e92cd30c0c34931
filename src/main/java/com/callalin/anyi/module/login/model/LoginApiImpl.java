/*
 * Implements the login model: credentials go to the auth URL, the user lookup is delegated to the
 * user center API, and the user row is saved in the shared local database.
 */
package com.callalin.anyi.module.login.model;

import com.callalin.anyi.bean.UserInfo;
import com.callalin.anyi.module.user_center.api.UserApiImpl;
import com.lidroid.xutils.exception.DbException;

import common.utils.AppConstants;
import common.utils.DbHolder;
import common.utils.HttpUtils;

/**
 * The password arrives AES-encrypted from every screen, hence encrypted=aes.
 */
public class LoginApiImpl implements LoginApi {

    @Override
    public void login(String phone, String password, HttpUtils.ResponseCallback<String> callback) {
        // Phone and the already encrypted password are sent with the fixed marker "aes"; the
        // arrays pair by position.
        HttpUtils.request(AppConstants.URL_USER_AUTH,
                new String[]{"phone_no", "password", "encrypted"},
                new String[]{phone, password, "aes"}, callback);
    }

    @Override
    public void getUser(int userId, HttpUtils.ResponseCallback<String> callback) {
        new UserApiImpl().getUserInfo(userId, callback);
    }

    @Override
    public void saveUserInfo(UserInfo userInfo) {
        try {
            // saveOrUpdate keys on user_id, so a repeat login overwrites the stored row; a
            // DbException is only printed.
            DbHolder.getDbInstance().saveOrUpdate(userInfo);
        } catch (DbException e) {
            e.printStackTrace();
        }
    }
}
