/*
 * Contact-relationship requests for a user. Each method sends one request and hands the raw
 * response string or the error to the given HTTP callback.
 */
package com.callalin.anyi.module.relationship.api;

import common.utils.HttpUtils;

public interface RelationshipApi {
    void loadReliable(int userId, HttpUtils.ResponseCallback<String> callback);
    void addContacts(int created_user_id, String phoneContacts, HttpUtils.ResponseCallback<String> callback);
    void loadRelied(int userId, HttpUtils.ResponseCallback<String> callback);
    void loadContacts(int userId, boolean isPlatformContact, boolean isPhoneContact, HttpUtils.ResponseCallback<String> callback);

}
