/*
 * A serializable wrapper that carries a single list of SkuProperty objects as one value; the
 * constructor stores the list as given.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 把 sku 属性列表放进 Intent 用的包装
 */
public class IntentBeanSkuProperty implements Serializable {
    private List<SkuProperty> skuPropertyList;

    public IntentBeanSkuProperty(List<SkuProperty> skuPropertyList) {
        this.skuPropertyList = skuPropertyList;
    }

    public List<SkuProperty> getSkuPropertyList() {
        return skuPropertyList;
    }
}
