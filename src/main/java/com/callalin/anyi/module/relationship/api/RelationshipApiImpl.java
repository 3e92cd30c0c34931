/*
 * Implements the relationship requests over HttpUtils, passing parameters as parallel name and
 * value arrays whose positions must line up. Numbers and booleans become strings by concatenation:
 * user id 42 becomes "42" and true becomes "true". Most calls attach the session's authorized
 * request.
 */
package com.callalin.anyi.module.relationship.api;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class RelationshipApiImpl implements RelationshipApi {
    @Override
    public void loadReliable(int userId, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("https://service.example/ne/contact/get_reliable.json", UserSession.createAuthorizedRequest(),
                new String[]{"user_id"}, new String[]{userId + ""}, callback);
    }

    @Override
    public void loadRelied(int userId, HttpUtils.ResponseCallback<String> callback) {
        // When the user is logged out, the profile request is sent without authorization.
        // ReliedCallback then parses that reply from data.user.set_reliable_users instead of from
        // the contact list.
        if (UserSession.isLoggedIn()) {
            HttpUtils.request("https://service.example/ne/contact/get_relied.json", UserSession.createAuthorizedRequest(),
                    new String[]{"user_id"}, new String[]{userId + ""}, callback);
        } else {
            HttpUtils.request("https://service.example/ne/user/get_profile.json", new String[]{"user_id"}, new String[]{userId + ""}, callback);
        }

    }

    @Override
    public void addContacts(int created_user_id, String phoneContacts, HttpUtils.ResponseCallback<String> callback) {
        // phoneContacts is sent as one JSON string value under the contacts key.
        HttpUtils.request("https://service.example/ne/contact/create.json",UserSession.createAuthorizedRequest(),new String[]{"user_id","contacts"},
                new String[]{created_user_id + "",phoneContacts},callback);
    }

    @Override
    public void loadContacts(int userId, boolean isPlatformContact, boolean isPhoneContact, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("https://service.example/ne/contact/list.json", UserSession.createAuthorizedRequest(),
                new String[]{"user_id", "is_platform_contact", "is_phone_contact"},
                new String[]{userId + "", isPlatformContact + "", isPhoneContact + ""}, callback);
    }
}
