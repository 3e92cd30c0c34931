/*
 * Sends an authorized delete request for one item id through HttpUtils and passes the response to
 * the caller's callback.
 */
package com.callalin.anyi.module.mypublish.model;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class DeleteItemApiImpl implements DeleteItemApi {

    @Override
    public void deleteItem(final int id,
                           final HttpUtils.ResponseCallback<String> callback) {
        String url = "http://app.example/ne/item/delete.json";
        String[] fields = new String[]{"id"};
        // fields and values pair up by index, and the int id becomes its decimal text, e.g. 42
        // gives "42".
        String[] values = new String[]{id + ""};
        HttpUtils.request(url, UserSession.createAuthorizedRequest(), fields, values, callback);
    }

}
