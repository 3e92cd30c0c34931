/*
 * Declares how buy-side and sell-side order lists are fetched; the raw response string or an error
 * reaches the caller through the supplied callback.
 */
package com.callalin.anyi.module.order_list.model;

import com.callalin.anyi.request.OrderBuyListRequest;
import com.callalin.anyi.request.OrderSellListRequest;

import common.utils.HttpUtils;

public interface OrderListModel {
    void loadBuyOrders(OrderBuyListRequest req, HttpUtils.ResponseCallback<String> callback);
    void loadSellOrders(OrderSellListRequest req, HttpUtils.ResponseCallback<String> callback);
}
