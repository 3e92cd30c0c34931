/*
 * Contract for fetching one order's detail, which hands the raw response string to a callback.
 */
package com.callalin.anyi.module.order_detail.api;

import common.utils.HttpUtils;

/**
 * 订单详情相关api
 */
public interface OrderDetailApi {
    void fetchOrderDetail(int orderId, HttpUtils.ResponseCallback<String> callback);
}
