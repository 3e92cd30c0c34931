/*
 * Contract for loading one item by id, with the response text delivered to a callback.
 */
package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public interface ItemUpdatingApi {
    void loadItemUpdating(int itemId, HttpUtils.ResponseCallback<String> callback);
}
