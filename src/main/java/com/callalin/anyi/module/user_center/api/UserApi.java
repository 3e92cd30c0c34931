/*
 * Declares the user-centre requests. Each takes a callback that receives the raw response string,
 * and the implementation sends them through HttpUtils without returning anything.
 */
package com.callalin.anyi.module.user_center.api;

import common.utils.HttpUtils;

public interface UserApi {
    void getProfile(int userId, HttpUtils.ResponseCallback<String> responseCallback);

    /**
     * The callback here is raw-typed, so the response type is not declared as String.
     */
    void getVisitorProfile(int userId, int visitorUserId, HttpUtils.ResponseCallback responseCallback);

    void getUserInfo(int userId, HttpUtils.ResponseCallback<String> responseCallback);

    void getItem(int itemId, HttpUtils.ResponseCallback<String> responseCallback);

    /**
     * 信赖接口  user_id要添加信赖的人的id     contact_user_id 要被添加的用户id
     */
    void setReliable(int userId, int contactUserId, HttpUtils.ResponseCallback<String> responseCallback);


    /**
     * 普通接口
     */
    void setCommon(int userId, int contactUserId, HttpUtils.ResponseCallback<String> responseCallback);
}
