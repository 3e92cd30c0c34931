/*
 * Pairs a sku_lv3_cd with a property_grades string for the category property lookup. It implements
 * Serializable, and both of its fields, an int and a String, are serializable too, so instances
 * can pass through Java serialization.
 */
package com.callalin.anyi.request;

import java.io.Serializable;

/**
 * 类目属性接口传递参数用
 */

public class MobileSkuRequest implements Serializable {
private int sku_lv3_cd;
private String property_grades;

public MobileSkuRequest(int sku_lv3_cd, String property_grades) {
    this.sku_lv3_cd = sku_lv3_cd;
    this.property_grades = property_grades;
}

public int getSku_lv3_cd() {
    return sku_lv3_cd;
}

public void setSku_lv3_cd(int sku_lv3_cd) {
    this.sku_lv3_cd = sku_lv3_cd;
}

public String getProperty_grades() {
    return property_grades;
}

public void setProperty_grades(String property_grades) {
    this.property_grades = property_grades;
}
}
