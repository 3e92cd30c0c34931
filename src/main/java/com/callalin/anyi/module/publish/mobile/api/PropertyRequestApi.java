/*
 * Contract for two requests: properties built from a MobilePropertyRequest, and a SKU built from a
 * MobileSkuRequest, each reporting response text to its callback.
 */
package com.callalin.anyi.module.publish.mobile.api;

import com.callalin.anyi.request.MobilePropertyRequest;
import com.callalin.anyi.request.MobileSkuRequest;

import common.utils.HttpUtils;

public interface PropertyRequestApi {
    void loadProperties(MobilePropertyRequest model, HttpUtils.ResponseCallback<String> callback);

    void loadSku(MobileSkuRequest model, HttpUtils.ResponseCallback<String> callback);
}
