/*
 * Pairs a sku_lv3_cd with a property_value string for the category filter lookup; the only
 * constructor takes both, and setters can replace either afterwards.
 */
package com.callalin.anyi.request;

/**
 * 类目筛选条件接口匹配属性传递参数用
 */

public class MobilePropertyRequest {
private int sku_lv3_cd;
private String property_value;

public MobilePropertyRequest(int sku_lv3_cd, String property_value) {
    this.sku_lv3_cd = sku_lv3_cd;
    this.property_value = property_value;
}

public int getSku_lv3_cd() {
    return sku_lv3_cd;
}

public void setSku_lv3_cd(int sku_lv3_cd) {
    this.sku_lv3_cd = sku_lv3_cd;
}

public String getProperty_value() {
    return property_value;
}

public void setProperty_value(String property_value) {
    this.property_value = property_value;
}
}
