/*
 * Requests an order's detail over HTTP with the signed-in user's authorization headers, sending
 * the order id and a detailed flag set to true.
 */
package com.callalin.anyi.module.order_detail.api;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class OrderDetailApiImpl implements OrderDetailApi {
    @Override
    public void fetchOrderDetail(int orderId, HttpUtils.ResponseCallback<String> callback) {
        // Keys and values are parallel arrays: index 0 pairs "id" with orderId, and index 1 pairs
        // "detailed" with "true".
        HttpUtils.request("http://shop.example/ne/order/get.json", UserSession.createAuthorizedRequest(),
                new Object[]{"id", "detailed"}, new Object[]{orderId, "true"}, callback);
    }
}
