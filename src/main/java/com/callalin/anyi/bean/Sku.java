/*
 * Flat record of one item with three int level codes, a name, an image string, an int price and
 * several loosely typed fields, matching the keys of the sample in its Javadoc. Only the implicit
 * no-argument constructor exists, so every field starts at its default and is filled through
 * setters, none of which checks its value.
 */
package com.callalin.anyi.bean;

public class Sku {

    /**
     * lv2_cd : 557
     * lv3_cd : 23335
     * online_retailer_price : null
     * jd_sku_price : null
     * other_id :
     * lv1_cd : 11
     * img :
     * douban_id : null
     * updated : null
     * jd_sku_id : null
     * original_price : 0
     * name :
     * created :
     * id : 54964
     */

    private int lv2_cd;
    /**
     * lv1_cd, lv2_cd and lv3_cd are plain ints (11, 557 and 23335 in the sample); nothing here
     * checks how the three relate.
     */
    private int lv3_cd;
    /**
     * The four Object-typed fields are null in the sample; their getters return whatever was
     * stored, so callers must check for null and the runtime type before casting.
     */
    private Object online_retailer_price;
    private Object jd_sku_price;
    private String other_id;
    private int lv1_cd;
    private String img;
    private Object douban_id;
    private String updated;
    private Object jd_sku_id;
    /**
     * original_price is an int, so only whole numbers fit; a price with a fraction must be
     * converted before it is set.
     */
    private int original_price;
    private String name;
    private String created;
    /**
     * id is set only through setId and reads 0 until then.
     */
    private int id;

    public void setLv2_cd(int lv2_cd) {
        this.lv2_cd = lv2_cd;
    }

    public void setLv3_cd(int lv3_cd) {
        this.lv3_cd = lv3_cd;
    }

    public void setOnline_retailer_price(Object online_retailer_price) {
        this.online_retailer_price = online_retailer_price;
    }

    public void setJd_sku_price(Object jd_sku_price) {
        this.jd_sku_price = jd_sku_price;
    }

    public void setOther_id(String other_id) {
        this.other_id = other_id;
    }

    public void setLv1_cd(int lv1_cd) {
        this.lv1_cd = lv1_cd;
    }

    public void setImg(String img) {
        this.img = img;
    }

    public void setDouban_id(Object douban_id) {
        this.douban_id = douban_id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setJd_sku_id(Object jd_sku_id) {
        this.jd_sku_id = jd_sku_id;
    }

    public void setOriginal_price(int original_price) {
        this.original_price = original_price;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getLv2_cd() {
        return lv2_cd;
    }

    public int getLv3_cd() {
        return lv3_cd;
    }

    public Object getOnline_retailer_price() {
        return online_retailer_price;
    }

    public Object getJd_sku_price() {
        return jd_sku_price;
    }

    public String getOther_id() {
        return other_id;
    }

    public int getLv1_cd() {
        return lv1_cd;
    }

    public String getImg() {
        return img;
    }

    public Object getDouban_id() {
        return douban_id;
    }

    public String getUpdated() {
        return updated;
    }

    public Object getJd_sku_id() {
        return jd_sku_id;
    }

    public int getOriginal_price() {
        return original_price;
    }

    public String getName() {
        return name;
    }

    public String getCreated() {
        return created;
    }

    public int getId() {
        return id;
    }
}
