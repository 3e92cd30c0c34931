/*
 * Contract for the login model: send credentials, fetch a user by id, and store the user locally.
 */
package com.callalin.anyi.module.login.model;

import com.callalin.anyi.bean.UserInfo;

import common.utils.HttpUtils;

public interface LoginApi {
    void login(String phone, String password, HttpUtils.ResponseCallback<String> callback);

    void getUser(int userId, HttpUtils.ResponseCallback<String> callback);

    void saveUserInfo(UserInfo userInfo);
}
