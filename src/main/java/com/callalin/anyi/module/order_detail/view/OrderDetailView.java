/*
 * Callbacks the presenter's request handlers use to update the order detail screen. Each action
 * method takes a code and a message, and "0" means success.
 */
package com.callalin.anyi.module.order_detail.view;

import com.callalin.anyi.bean.OrderDetail;
import com.callalin.anyi.bean.OrderTrackHorizon;

import java.util.List;

public interface OrderDetailView {
    void showOrderDetail(OrderDetail detail);

    void showError(String code, String msg);

    void showOrderTrack(List<OrderTrackHorizon> tracks);

    /**
     * The callbacks pass "0" on success and the request's error code otherwise, and the message is
     * shown either way.
     */
    void onCancelSuccess(String code, String message);
    void onFinishSuccess(String code,String message);
    void onAcceptSuccess(String code, String message);
    void onRejectSuccess(String code, String message);
    void onCancelAltSuccess(String code, String message);
}
