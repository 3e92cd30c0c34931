/*
 * Read-only holder for one top-level category: numeric code, name and icon address, serializable
 * so an instance can travel in an Intent or Bundle.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;

/**
 * 一级类别（sku_lv/all_v2 的 all），带图标
 */
public class SkuLv1 implements Serializable {
    private int cd;
    private String name;
    private String img_address;

    public int getCd() {
        return cd;
    }

    public String getName() {
        return name;
    }

    public String getImg_address() {
        return img_address;
    }
}
