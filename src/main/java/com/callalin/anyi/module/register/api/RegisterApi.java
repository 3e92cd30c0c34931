/*
 * Network calls for registration: sending a phone verification code and creating a user, each
 * reporting through a response callback.
 */
package com.callalin.anyi.module.register.api;

import common.utils.HttpUtils;

public interface RegisterApi {
    void requestPhoneCode(String phoneNum, HttpUtils.ResponseCallback callback);

    void createUser(String password, String phoneNum, String code, String encrypted, HttpUtils.ResponseCallback callback);
}
