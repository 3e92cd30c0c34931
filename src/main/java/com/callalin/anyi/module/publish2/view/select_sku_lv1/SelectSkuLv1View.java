/*
 * Callbacks the SKU category presenter uses to hand the screen either the loaded categories or a
 * load error.
 */
package com.callalin.anyi.module.publish2.view.select_sku_lv1;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.SkuLv1;

import java.util.List;

public interface SelectSkuLv1View {
    void showSkuLv1List(List<SkuLv1> skuLv1List);

    void showLoadError(ErrorMsg errorMsg);
}
