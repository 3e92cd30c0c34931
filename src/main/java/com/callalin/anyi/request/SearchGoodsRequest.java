/*
 * Holds the criteria of a goods search: keyword, price bounds, community, first-level category,
 * minimum grade, order_by, pn and the detailed flag. Three of the fields start from a shared
 * constant instead of 0, so a request built empty and filled by setters can differ from one built
 * with the nine-argument constructor, which overwrites every field with what the caller passes.
 */
package com.callalin.anyi.request;

import common.utils.AppConstants;

public class SearchGoodsRequest {
private String kw;
/**
 * high_price, low_price and min_grade default to AppConstants.CODE_NEG_100 rather than 0; a caller
 * that leaves them unset sends that constant, while one that sets them to 0 sends 0.
 */
private int high_price = AppConstants.CODE_NEG_100;
private int low_price = AppConstants.CODE_NEG_100;
private int community_id;
private int sku_lv1_cd;
private int min_grade = AppConstants.CODE_NEG_100;
private String order_by;
private int pn;
private boolean detailed;

public SearchGoodsRequest() {
}

public SearchGoodsRequest(String kw, int high_price, int low_price, int community_id,
                          int sku_lv1_cd, int min_grade, String order_by, int pn, boolean detailed) {
    this.kw = kw;
    this.high_price = high_price;
    this.low_price = low_price;
    this.community_id = community_id;
    this.sku_lv1_cd = sku_lv1_cd;
    this.min_grade = min_grade;
    this.order_by = order_by;
    this.pn = pn;
    this.detailed = detailed;
}

public String getKw() {
    return kw;
}

public void setKw(String kw) {
    this.kw = kw;
}

public int getHigh_price() {
    return high_price;
}

public void setHigh_price(int high_price) {
    this.high_price = high_price;
}

public int getLow_price() {
    return low_price;
}

public void setLow_price(int low_price) {
    this.low_price = low_price;
}

public int getCommunity_id() {
    return community_id;
}

public void setCommunity_id(int community_id) {
    this.community_id = community_id;
}

public int getSku_lv1_cd() {
    return sku_lv1_cd;
}

public void setSku_lv1_cd(int sku_lv1_cd) {
    this.sku_lv1_cd = sku_lv1_cd;
}

public int getMin_grade() {
    return min_grade;
}

public void setMin_grade(int min_grade) {
    this.min_grade = min_grade;
}

public String getOrder_by() {
    return order_by;
}

public void setOrder_by(String order_by) {
    this.order_by = order_by;
}

public int getPn() {
    return pn;
}

public void setPn(int pn) {
    this.pn = pn;
}

public boolean isDetailed() {
    return detailed;
}

public void setDetailed(boolean detailed) {
    this.detailed = detailed;
}
}
