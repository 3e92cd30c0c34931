/*
 * Contract for loading a SKU's property groups, with a variant that also sends an
 * include-indicator flag.
 */
package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public interface SkuPropertyApi {
    void loadSkuProperties(int skuId, HttpUtils.ResponseCallback<String> callback);

    void loadSkuPropertiesWithIndicator(int skuId, boolean includeIndicator, HttpUtils.ResponseCallback<String> callback);
}
