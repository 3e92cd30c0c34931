/*
 * Holds one listed item as flat values: price, sale status and sale window, owner and sku ids,
 * three tradable community ids, a creation coordinate pair, fineness, text fields and an image
 * list. Each field has one setter and one getter that store or return it unchanged, with no
 * cross-field rules. Unlike the other holders beside it, it does not implement Serializable, so
 * Java serialization of it, or of a serializable object holding it in a non-transient field,
 * fails.
 */
package com.callalin.anyi.bean;

import java.util.List;

public class ItemsEntity {
    /**
     * sale_price is a double, so decimal amounts are not exact: adding 0.1 and 0.2 gives
     * 0.30000000000000004 unless the caller rounds.
     */
    private double sale_price;
    /**
     * The three tradable community ids are independent ints that default to 0; nothing here orders
     * them, requires any to be set or stops two from holding the same id.
     */
    private int tradable_community_1_id;
    /**
     * Typed as Object, so whatever is set comes back unchanged and callers must test its runtime
     * type before casting it to a number; it is null until set, and the same holds for
     * create_latitude.
     */
    private Object create_langitude;
    private int tradable_community_2_id;
    private int sale_status;
    private int id;
    private Object create_latitude;
    private String elaboration;
    private String title;
    private String created;
    private String updated;
    /**
     * Sale start and end dates are plain strings; no check parses them or keeps the start before
     * the end.
     */
    private String start_sale_date;
    private int owner_id;
    private int tradable_community_3_id;
    private String end_sale_date;
    private int sku_id;
    private double fineness;
    /**
     * imgs holds the caller's list reference itself and is null until setImgs runs, so an item
     * with no images may read as null or as an empty list.
     */
    private List<String> imgs;

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public void setTradable_community_1_id(int tradable_community_1_id) {
        this.tradable_community_1_id = tradable_community_1_id;
    }

    public void setCreate_langitude(Object create_langitude) {
        this.create_langitude = create_langitude;
    }

    public void setTradable_community_2_id(int tradable_community_2_id) {
        this.tradable_community_2_id = tradable_community_2_id;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreate_latitude(Object create_latitude) {
        this.create_latitude = create_latitude;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setStart_sale_date(String start_sale_date) {
        this.start_sale_date = start_sale_date;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setTradable_community_3_id(int tradable_community_3_id) {
        this.tradable_community_3_id = tradable_community_3_id;
    }

    public void setEnd_sale_date(String end_sale_date) {
        this.end_sale_date = end_sale_date;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setFineness(double fineness) {
        this.fineness = fineness;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public double getSale_price() {
        return sale_price;
    }

    public int getTradable_community_1_id() {
        return tradable_community_1_id;
    }

    public Object getCreate_langitude() {
        return create_langitude;
    }

    public int getTradable_community_2_id() {
        return tradable_community_2_id;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getId() {
        return id;
    }

    public Object getCreate_latitude() {
        return create_latitude;
    }

    public String getElaboration() {
        return elaboration;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }

    public String getStart_sale_date() {
        return start_sale_date;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public int getTradable_community_3_id() {
        return tradable_community_3_id;
    }

    public String getEnd_sale_date() {
        return end_sale_date;
    }

    public int getSku_id() {
        return sku_id;
    }

    public double getFineness() {
        return fineness;
    }

    public List<String> getImgs() {
        return imgs;
    }

}
