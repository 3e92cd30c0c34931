/*
 * Creates an order by posting the given request object with an authorized session request;
 * PreviewOrderLoadCallback receives this presenter, whose view field is package-visible.
 */
package com.callalin.anyi.module.preview_order.presenter;

import com.callalin.anyi.module.preview_order.view.PreviewOrderView;
import com.callalin.anyi.request.CreateOrderRequest;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class PreviewOrderPresenter {
    PreviewOrderView view;

    public PreviewOrderPresenter(PreviewOrderView view) {
        this.view = view;
    }

    public void createOrder(CreateOrderRequest createOrderRequest) {
        try {
            HttpUtils.request("https://shop.example/ne/order/create.json", UserSession.createAuthorizedRequest(),
                    createOrderRequest, new PreviewOrderLoadCallback(this));
        } catch (Exception e) {
            // The catch only prints the stack trace and does not call the view.
            e.printStackTrace();
        }
    }
}
