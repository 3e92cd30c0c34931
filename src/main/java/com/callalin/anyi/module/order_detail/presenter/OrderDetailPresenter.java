/*
 * Drives the order detail screen. It loads an order through the detail API and sends accept,
 * reject, cancel and finish requests over HTTP with authorization headers captured once at
 * construction. Each request gets its own callback that holds this presenter and reports back
 * through the view field, which is set in the constructor before any request can be made. Results
 * arrive later through those callbacks, and the presenter keeps no per-request state.
 */
package com.callalin.anyi.module.order_detail.presenter;

import com.callalin.anyi.module.order_detail.api.OrderDetailApi;
import com.callalin.anyi.module.order_detail.api.OrderDetailApiImpl;
import com.callalin.anyi.module.order_detail.view.OrderDetailView;
import com.callalin.anyi.module.order_list.model.OrderListModel;
import com.callalin.anyi.module.order_list.model.OrderListModelImpl;
import com.squareup.okhttp.Headers;

import common.utils.HttpUtils;
import common.utils.UserSession;

/**
 * 订单详情presenter
 */
public class OrderDetailPresenter {

    /**
     * Package-visible so that the callbacks in this package can reach the view.
     */
    OrderDetailView view;

    /*Model*/
    private OrderDetailApi api;

    private OrderListModel orderListApi;
    /**
     * Built once in the constructor, so every action request reuses the session's authorization
     * headers from that moment.
     */
    private Headers client;

    public OrderDetailPresenter(OrderDetailView view) {
        this.view = view;
        api = new OrderDetailApiImpl();
        orderListApi = new OrderListModelImpl();
        client = UserSession.createAuthorizedRequest();
    }

    public void loadOrderDetail(int orderId) {
        api.fetchOrderDetail(orderId, new OrderDetailLoadCallback(this));
    }

    public void cancelOrder(int order_id,int user_id){
        // Sends the order id under "id" and the given user id under "user_id".
        HttpUtils.request("http://shop.example/ne/order/cancel.json", client,new Object[]{"id","user_id"},new Object[]{order_id,user_id},new CancelOrderCallback(this));
    }

    public void finishOrder(int orderId,int buyerId){
        // The buyer id goes under "buyer_id" next to the order id.
        HttpUtils.request("http://shop.example/ne/order/finish.json",client,new Object[]{"id","buyer_id"},new Object[]{orderId,buyerId},new FinishOrderCallback(this));
    }

    public void acceptOrder(int id,int ownerId){
        // Accept and reject both send the order id under "id" and the given owner id under
        // "owner_id".
        HttpUtils.request("http://shop.example/ne/order/accept.json",client,new Object[]{"id","owner_id"},new Object[]{id,ownerId},new AcceptOrderCallback(this));
    }

    public void rejectOrder(int id,int ownerId){
        HttpUtils.request("http://shop.example/ne/order/reject.json",client,new Object[]{"id","owner_id"},new Object[]{id,ownerId},new RejectOrderCallback(this));
    }

    public void cancelOrderAgain(int id,int ownerId){
        // Uses the same cancel endpoint and keys as cancelOrder, putting ownerId under "user_id",
        // but reports through CancelOrderAltCallback.
        HttpUtils.request("http://shop.example/ne/order/cancel.json",client,new Object[]{"id","user_id"},new Object[]{id,ownerId},new CancelOrderAltCallback(this));
    }

}
