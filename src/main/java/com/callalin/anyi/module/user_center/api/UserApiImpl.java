/*
 * Maps each UserApi call to one HttpUtils.request: a fixed endpoint, parallel arrays of parameter
 * names and string values, and the caller's callback. The visitor-profile and contact calls also
 * pass UserSession.createAuthorizedRequest() before the arrays, and the two contact calls read the
 * sender's id from the session.
 */
package com.callalin.anyi.module.user_center.api;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class UserApiImpl implements UserApi {

    public void getProfile(int userId, HttpUtils.ResponseCallback<String> responseCallback) {
        HttpUtils.request("http://app.example/ne/user/get_profile",
                new String[]{"user_id"},
                new String[]{"" + userId},
                responseCallback);
    }

    @Override
    public void getVisitorProfile(int userId, int visitorUserId, HttpUtils.ResponseCallback responseCallback) {
        // Same endpoint as getProfile, sent with the authorized request and the extra
        // visitor_user_id parameter.
        HttpUtils.request("http://app.example/ne/user/get_profile",
                UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "visitor_user_id"},
                new String[]{"" + userId, "" + visitorUserId},
                responseCallback);
    }

    @Override
    public void getUserInfo(int userId, HttpUtils.ResponseCallback<String> responseCallback) {
        HttpUtils.request("http://app.example/ne/user/get.json?id=",
                new String[]{"id"},
                new String[]{"" + userId},
                responseCallback);
    }


    public void getItem(int itemId, HttpUtils.ResponseCallback<String> responseCallback) {
        // The second parameter is sent with the literal value "true", and the names are passed
        // here as an Object array.
        HttpUtils.request("http://app.example/ne/item/get.json",
                new Object[]{"id", "detailed"},
                new String[]{"" + itemId, "true"},
                responseCallback);
    }

    @Override
    public void setReliable(int userId, int contactUserId, HttpUtils.ResponseCallback<String> responseCallback) {
        // The userId argument is not sent; user_id comes from UserSession.getUserInfo(), so the
        // value reflects the current session user.
        HttpUtils.request("http://app.example/ne/contact/set_reliable.json",
                UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "contact_user_id"},
                new String[]{"" + UserSession.getUserInfo().getUser_id(), "" + contactUserId},
                responseCallback);

    }

    @Override
    public void setCommon(int userId, int contactUserId, HttpUtils.ResponseCallback<String> responseCallback) {
        // Same shape as setReliable but on the set_common endpoint, and here too user_id is the
        // session's.
        HttpUtils.request("http://app.example/ne/contact/set_common.json",
                UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "contact_user_id"},
                new String[]{"" + UserSession.getUserInfo().getUser_id(), "" + contactUserId},
                responseCallback);
    }
}
