/*
 * Defines what the presenter's response callbacks report to the screen: showOrders and
 * showLoadError for list loads, and result methods for order actions, whose code is "0" on
 * success.
 */
package com.callalin.anyi.module.order_list.view;

import com.callalin.anyi.bean.OrderListItem;

import common.utils.AppConstants;

import java.util.List;

public interface OrderListView {
    void showOrders(List<OrderListItem> orderItems, AppConstants.ListLoadType loadType);
    void showLoadError(String code, String message);

    /** 关闭订单 */
    void showCancelResult(String code, String hint);
    /** 完成交易 */
    void showFinishResult(String code, String hint);
    /** 接收订单 */
    void showAcceptResult(String code, String hint);
    /** 拒绝订单 */
    void showRejectResult(String code, String hint);
    void showCancelBuyerResult(String code, String hint);
}
