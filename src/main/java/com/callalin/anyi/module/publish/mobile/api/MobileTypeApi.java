/*
 * Contract for loading the list of mobile types, with the response text delivered to a callback.
 */
package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public interface MobileTypeApi {
    void loadMobileTypes(HttpUtils.ResponseCallback<String> callback);
}
