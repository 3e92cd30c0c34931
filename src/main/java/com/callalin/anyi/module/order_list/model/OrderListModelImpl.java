/*
 * Loads buy and sell order lists from one authorized endpoint; both public methods pass their
 * typed request to a shared helper that posts it as an object.
 */
package com.callalin.anyi.module.order_list.model;

import com.callalin.anyi.request.OrderBuyListRequest;
import com.callalin.anyi.request.OrderSellListRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class OrderListModelImpl implements OrderListModel {
    @Override
    public void loadBuyOrders(OrderBuyListRequest req, HttpUtils.ResponseCallback<String> callback) {
        loadOrders(req, callback);
    }

    @Override
    public void loadSellOrders(OrderSellListRequest req, HttpUtils.ResponseCallback<String> callback) {
        loadOrders(req, callback);
    }

    // 买单和卖单同一接口，字段由请求体决定
    private void loadOrders(Object req, HttpUtils.ResponseCallback<String> callback) {
        // The helper takes Object so both request types fit; any exception is printed and the
        // callback is not called from the catch.
        try {
            HttpUtils.request("https://shop.example/ne/order/list.json", UserSession.createAuthorizedRequest(),
                    req, callback);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
