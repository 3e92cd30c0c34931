/*
 * Both methods call the same SKU properties list endpoint through HttpUtils.request and differ
 * only in whether the include_indicator parameter is sent. Parameter names and values are passed
 * as two arrays whose entries line up by position, so the two arrays must stay the same length and
 * order.
 */
package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public class SkuPropertyApiImpl implements SkuPropertyApi {


    @Override
    public void loadSkuProperties(int skuId, HttpUtils.ResponseCallback callback) {
        HttpUtils.request(
                "http://api.example/ne/sku_properties/list_v2.json", new Object[]{"sku_id"}, new Object[]{skuId}, callback
        );
    }

    @Override
    public void loadSkuPropertiesWithIndicator(
            int skuId, boolean includeIndicator, HttpUtils.ResponseCallback<String> callback
    ) {
        HttpUtils.request(
                "http://api.example/ne/sku_properties/list_v2.json",
                new Object[]{"sku_id", "include_indicator"}, new Object[]{skuId, includeIndicator},
                callback
        );
    }


}
