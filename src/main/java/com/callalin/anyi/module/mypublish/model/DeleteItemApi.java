/*
 * Model contract for deleting one item by id, answered through a string callback.
 */
package com.callalin.anyi.module.mypublish.model;

import common.utils.HttpUtils;

public interface DeleteItemApi {
    void deleteItem(int id, HttpUtils.ResponseCallback<String> callback);
}
