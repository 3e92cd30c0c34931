/*
 * Screen callbacks for goods detail: the loaded item, an order preview, load and comment failures
 * as code plus message, plain messages, and error objects.
 */
package com.callalin.anyi.module.goods_detail.view;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.bean.PreviewOrder;

public interface GoodsDetailView {
    void showGoodsDetail(GoodsDetail item);
    void showPreviewOrder(PreviewOrder order);

    void showLoadError(String code, String msg);

    void showCommentFailure(String code, String msg);

    void showMessage(String msg);

    void onError(ErrorMsg errorMsg);

}
