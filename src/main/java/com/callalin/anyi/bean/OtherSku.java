/*
 * Holds a SKU-like record as plain fields, set through setters and read back through getters, with
 * no parsing or validation of its own. jd_sku_id, douban_id and other_id are typed Object, so they
 * accept any value including null. The online_retailer_price, original_price and jd_sku_price
 * fields are doubles, but their getters return them under an Object type.
 */
package com.callalin.anyi.bean;

public class OtherSku {

    private String updated;
    private int id;
    private int lv1_cd;
    /**
     * Object-typed like douban_id and other_id: any value or null can be stored, and callers must
     * check the type before using it.
     */
    private Object jd_sku_id;
    /**
     * A double here, so unlike the Object fields it can't hold null; an unset value reads 0.0.
     */
    private double online_retailer_price;
    private int lv3_cd;
    private int skulv_id;
    private double original_price;
    private String name;
    private Object douban_id;
    private int lv2_cd;
    private double jd_sku_price;
    private String created;
    private Object other_id;
    private String img;

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setLv1_cd(int lv1_cd) {
        this.lv1_cd = lv1_cd;
    }

    public void setJd_sku_id(Object jd_sku_id) {
        this.jd_sku_id = jd_sku_id;
    }

    public void setOnline_retailer_price(double online_retailer_price) {
        this.online_retailer_price = online_retailer_price;
    }

    public void setLv3_cd(int lv3_cd) {
        this.lv3_cd = lv3_cd;
    }

    public void setSkulv_id(int skulv_id) {
        this.skulv_id = skulv_id;
    }

    public void setOriginal_price(double original_price) {
        this.original_price = original_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setDouban_id(Object douban_id) {
        this.douban_id = douban_id;
    }

    public void setLv2_cd(int lv2_cd) {
        this.lv2_cd = lv2_cd;
    }

    public void setJd_sku_price(double jd_sku_price) {
        this.jd_sku_price = jd_sku_price;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setOther_id(Object other_id) {
        this.other_id = other_id;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public String getUpdated() {
        return updated;
    }

    public int getId() {
        return id;
    }

    public int getLv1_cd() {
        return lv1_cd;
    }

    public Object getJd_sku_id() {
        return jd_sku_id;
    }

    /**
     * Autoboxes the double into a Double: 12.5 comes back as Double 12.5 under an Object type, so
     * callers must cast, and the result is never null.
     */
    public Object getOnline_retailer_price() {
        return online_retailer_price;
    }

    public int getLv3_cd() {
        return lv3_cd;
    }

    public int getSkulv_id() {
        return skulv_id;
    }

    /**
     * Same boxing as getOnline_retailer_price; the setter takes a double, but this getter returns
     * Object.
     */
    public Object getOriginal_price() {
        return original_price;
    }

    public String getName() {
        return name;
    }

    public Object getDouban_id() {
        return douban_id;
    }

    public int getLv2_cd() {
        return lv2_cd;
    }

    /**
     * Same boxing again, so comparing two results with == checks object identity rather than
     * value.
     */
    public Object getJd_sku_price() {
        return jd_sku_price;
    }

    public String getCreated() {
        return created;
    }

    public Object getOther_id() {
        return other_id;
    }

    public String getImg() {
        return img;
    }
}
