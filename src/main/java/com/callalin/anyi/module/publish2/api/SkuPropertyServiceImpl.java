/*
 * Requests the property list for a sku id with include_indicator always set to true, sending keys
 * and values as parallel Object arrays.
 */
package com.callalin.anyi.module.publish2.api;

import common.utils.HttpUtils;

public class SkuPropertyServiceImpl implements SkuPropertyService{
    @Override
    public void loadSkuProperties(int skuId, HttpUtils.ResponseCallback<String> callback) {
        HttpUtils.request("http://api.example/ne/sku_properties/list_v2.json", new Object[]{"sku_id",
                        "include_indicator"}, new Object[]{skuId,
                true}, callback);
    }
}
