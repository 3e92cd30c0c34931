package com.callalin.anyi.module.publish.mobile.api;

import common.utils.HttpUtils;

public class MobileTypeApiImpl implements MobileTypeApi {

    @Override
    public void loadMobileTypes(HttpUtils.ResponseCallback<String> callback) {
        // No fields; data is the list of types with their models.
        try {
            HttpUtils.request("http://api.example/ne/sku_model/list.json", callback);
        } catch (ReflectiveOperationException e) {
            e.printStackTrace();
        }
    }
}
