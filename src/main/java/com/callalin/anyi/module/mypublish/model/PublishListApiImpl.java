/*
 * Implements the publish-list calls as field/value requests through HttpUtils. Both list loaders
 * hit the same list endpoint and differ only in their sale_status code set and in whether an
 * authorized request is attached. Hiding posts a single id.
 */
package com.callalin.anyi.module.mypublish.model;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class PublishListApiImpl implements PublishListApi {

    @Override
    public void loadOnShelfItems(int userId, int pageIndex,
                                 HttpUtils.ResponseCallback<String> callback) {
        String url = "http://app.example/ne/item/list.json";
        String[] fields = new String[] { "owner_id", "pn", "sale_status", "detailed" };
        // Sent without UserSession.createAuthorizedRequest, unlike the off-shelf and hide calls.
        // pn carries the page number unchanged, e.g. 2 for the second page.
        String[] values = new String[] { userId + "", pageIndex + "", "1,2,3,6", "true" };
        HttpUtils.request(url, fields, values, callback);
    }


    @Override
    public void loadOffShelfItems(int userId, int page,
                                  HttpUtils.ResponseCallback<String> callback) {
        String url = "http://app.example/ne/item/list.json";
        String[] fields = new String[] { "owner_id", "pn", "sale_status", "detailed" };
        String[] values = new String[] { userId + "", page + "", "0,4", "true" };
        HttpUtils.request(url, UserSession.createAuthorizedRequest(), fields, values, callback);
    }

    @Override
    public void hideItem(int id, HttpUtils.ResponseCallback<String> callback) {
        String url = "http://app.example/ne/item/hide.json";
        String[] fields = new String[] { "id" };
        String[] values = new String[] { id + "" };
        HttpUtils.request(url, UserSession.createAuthorizedRequest(), fields, values, callback);
    }

}
