/*
 * Declares one asynchronous call that loads the properties of a sku.
 */
package com.callalin.anyi.module.publish2.api;

import common.utils.HttpUtils;

public interface SkuPropertyService {
    void loadSkuProperties(int skuId, HttpUtils.ResponseCallback<String> callback);
}
