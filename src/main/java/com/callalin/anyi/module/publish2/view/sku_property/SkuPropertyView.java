/*
 * Callbacks the property presenter uses to deliver the loaded properties, or an error code and
 * message.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import com.callalin.anyi.bean.SkuProperty;

import java.util.List;

public interface SkuPropertyView {
    void showProperties(List<SkuProperty> properties);

    void showError(String errorCode, String msg);
}
