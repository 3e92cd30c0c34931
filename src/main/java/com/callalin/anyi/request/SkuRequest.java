/*
 * Carries kw, lv1_cd and pn for fetching first-level categories.
 */
package com.callalin.anyi.request;

/**
 * 获取一级类目使用
 */

public class SkuRequest {
private String kw;
private int lv1_cd;
private int pn;

/**
 * Unlike the other request classes, the empty constructor starts pn at 1 instead of 0; the
 * three-argument form takes pn as given.
 */
public SkuRequest() {
    this.pn = 1;
}

public SkuRequest(String kw, int lv1_cd, int pn) {
    this.kw = kw;
    this.lv1_cd = lv1_cd;
    this.pn = pn;
}

public String getKw() {
    return kw;
}

public void setKw(String kw) {
    this.kw = kw;
}

public int getLv1_cd() {
    return lv1_cd;
}

public void setLv1_cd(int lv1_cd) {
    this.lv1_cd = lv1_cd;
}

public int getPn() {
    return pn;
}

public void setPn(int pn) {
    this.pn = pn;
}
}
