/*
 * Builds each registration request as a URL plus parallel key and value arrays and passes them to
 * HttpUtils.request.
 */
package com.callalin.anyi.module.register.api;

import common.utils.HttpUtils;

public class RegisterApiImpl implements RegisterApi {
    @Override
    public void requestPhoneCode(String phoneNum, HttpUtils.ResponseCallback callback) {
        String urlPath = "https://app.example/ne/user/valation_phone_code_create.json";
        String[] paramsKey = {"phone_no"};
        String[] paramsValues = {phoneNum};
        HttpUtils.request(urlPath, paramsKey, paramsValues, callback);
    }

    @Override
    public void createUser(String password, String phoneNum, String code, String encrypted, HttpUtils.ResponseCallback callback) {
        String urlPath = "https://app.example/ne/user/create.json";
        // Keys and values pair by index, so both arrays must keep the same order and length:
        // password goes with the first key, the phone number with the second, and the code with
        // the third.
        String[] paramsKey = {"password", "phone_no", "phone_validation_code", "encrypted"};
        String[] paramsValues = {password, phoneNum, code, encrypted};
        HttpUtils.request(urlPath, paramsKey, paramsValues, callback);
    }
}
