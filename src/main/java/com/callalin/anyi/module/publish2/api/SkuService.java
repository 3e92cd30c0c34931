/*
 * Declares asynchronous sku calls: loading grade tabs for an lv3Cd, searching skus by request
 * object or by lv3Cd, and loading the other sku with or without an lv1Cd, each answered through a
 * string callback.
 */
package com.callalin.anyi.module.publish2.api;

import com.callalin.anyi.request.SkuRequest;

import common.utils.HttpUtils;

public interface SkuService {
    void loadSkuGradeList(int lv3Cd, HttpUtils.ResponseCallback<String> callback);

    void searchSku(SkuRequest request, HttpUtils.ResponseCallback<String> callback);

    void loadOtherSku(HttpUtils.ResponseCallback<String> callback);

    void searchSkuByLv3(int lv3Cd, HttpUtils.ResponseCallback<String> callback);

    void loadOtherSkuByLv1(int lv1Cd, HttpUtils.ResponseCallback<String> callback);
}
