/*
 * Implements the item loader with a single HttpUtils request to the item updating endpoint,
 * sending the id as the only parameter.
 */
package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public class ItemUpdatingApiImpl implements ItemUpdatingApi {


    @Override
    public void loadItemUpdating(int itemId, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/item/get_updating.json", new String[]{"id"}, new Integer[]{itemId}, callback);
    }


}
