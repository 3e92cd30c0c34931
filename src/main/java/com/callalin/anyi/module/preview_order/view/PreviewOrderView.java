/*
 * Screen callbacks for the order preview: render an order, report a load error, confirm a created
 * order, or report a failure.
 */
package com.callalin.anyi.module.preview_order.view;

import com.callalin.anyi.bean.CreateOrderFinish;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.PreviewOrder;

public interface PreviewOrderView {

    void showOrder(PreviewOrder order);

    void showError(ErrorMsg error);

    void onOrderCreated(CreateOrderFinish order);

    void showFailure(String title, String msg);
}
