/*
 * Connects the order list screen to the network: list pages are fetched through the model with two
 * reused request objects, while order actions call HttpUtils.request directly with the session
 * headers. Every call gets a new callback that holds this presenter and reports back through its
 * view field.
 */
package com.callalin.anyi.module.order_list.presenter;

import com.callalin.anyi.module.order_list.model.OrderListModel;
import com.callalin.anyi.module.order_list.model.OrderListModelImpl;
import com.callalin.anyi.module.order_list.view.OrderListView;
import com.callalin.anyi.request.OrderBuyListRequest;
import com.callalin.anyi.request.OrderSellListRequest;
import com.squareup.okhttp.Headers;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.UserSession;

public class OrderListPresenter {
    /**
     * Built once from the user session in the constructor and passed with every order-action
     * request.
     */
    private Headers client;
    private OrderListModel model;
    /**
     * Reused for every buy-list load; loadOrders overwrites buyer id, detail flag and page before
     * each fetch.
     */
    private OrderBuyListRequest buyRequest = new OrderBuyListRequest();
    private OrderSellListRequest sellRequest = new OrderSellListRequest();

    OrderListView view;

    public OrderListPresenter(OrderListView view) {
        this.view = view;
        this.model = new OrderListModelImpl();
        client = UserSession.createAuthorizedRequest();
    }

    public void loadOrders(int orderType, int userId, int page, AppConstants.ListLoadType loadType) {
        // Type 1 loads by buyer id and type 2 by owner id; any other value, such as 0 from a
        // missing intent extra, sends nothing and no callback runs.
        if (orderType == 1) {
            buyRequest.setBuyer_id(userId);
            buyRequest.setDetailed("true");
            buyRequest.setPn(page);
            model.loadBuyOrders(buyRequest, new BuyOrdersCallback(this, loadType));
        } else if (orderType == 2) {
            sellRequest.setOwner_id(userId);
            sellRequest.setDetailed("true");
            sellRequest.setPn(page);
            model.loadSellOrders(sellRequest, new SellOrdersCallback(this, loadType));
        }
    }

    public void cancelOrder(int orderId, int userId) {
        // Order actions send the order id plus the user id under the parameter name each endpoint
        // expects: user_id here, buyer_id for finish, owner_id for accept and reject.
        HttpUtils.request("https://shop.example/ne/order/cancel.json", client,
                new Object[]{"id", "user_id"}, new Object[]{orderId, userId},
                new CancelOrderCallback(this));
    }

    public void finishOrder(int orderId, int userId) {
        HttpUtils.request("https://shop.example/ne/order/finish.json", client,
                new Object[]{"id", "buyer_id"}, new Object[]{orderId, userId},
                new FinishOrderCallback(this));
    }

    public void acceptOrder(int orderId, int userId) {
        HttpUtils.request("https://shop.example/ne/order/accept.json", client,
                new Object[]{"id", "owner_id"}, new Object[]{orderId, userId},
                new AcceptOrderCallback(this));
    }

    public void rejectOrder(int orderId, int userId) {
        HttpUtils.request("https://shop.example/ne/order/reject.json", client,
                new Object[]{"id", "owner_id"}, new Object[]{orderId, userId},
                new RejectOrderCallback(this));
    }

    public void cancelBuyerOrder(int orderId, int userId) {
        HttpUtils.request("https://shop.example/ne/order/cancel.json", client,
                new Object[]{"id", "user_id"}, new Object[]{orderId, userId},
                new CancelBuyerOrderCallback(this));
    }


}
