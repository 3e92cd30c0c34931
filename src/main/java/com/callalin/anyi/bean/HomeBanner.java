/*
 * Holds one banner image address, exposed through a read-only getter.
 */
package com.callalin.anyi.bean;

/**
 * 首页广告（ad/list 的 ads），只用到图片地址
 */
public class HomeBanner {
    private String img;

    public String getImg() {
        return img;
    }
}
