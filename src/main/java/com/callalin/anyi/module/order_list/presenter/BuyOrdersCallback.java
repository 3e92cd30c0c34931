/*
 * Turns the buy-order list response into OrderListItem objects read from the nested "orders"
 * entries and hands them, with the load type given at creation, to the view; request errors go to
 * showLoadError instead.
 */
package com.callalin.anyi.module.order_list.presenter;

import com.callalin.anyi.bean.OrderListItem;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class BuyOrdersCallback implements HttpUtils.ResponseCallback<String> {

    final OrderListPresenter presenter;
    /**
     * Refresh or LoadMore, fixed when loadOrders creates this callback, tells the view whether to
     * replace or append.
     */
    final AppConstants.ListLoadType loadType;

    BuyOrdersCallback(OrderListPresenter presenter, AppConstants.ListLoadType loadType) {
        this.presenter = presenter;
        this.loadType = loadType;
    }

    @Override
    public void onSuccess(String response) {
        List<OrderListItem> orderList = null;
        try {
            orderList = JsonUtils.parseNestedList(response, OrderListItem.class, "orders");
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showOrders(orderList, loadType);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showLoadError(code, message);
    }

    @Override
    public void onFinish() { }

} // end of BuyOrdersCallback
