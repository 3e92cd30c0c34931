/*
 * A serializable, mutable record of an already published item: its id, title, description,
 * fineness value and name, sale price, image urls, one nested Sku and a list of nested Community
 * entries. Sku and Community are inner, non-static classes, so each instance holds a reference to
 * its enclosing PublishBookDetail, and serializing one also serializes that enclosing object.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * 编辑已发布物品时带到发布页的内容（Intent extra，键为类的简单名）
 */
public class PublishBookDetail implements Serializable {
    /**
     * A plain int with no null state, so an id that was never set reads as 0.
     */
    private int id;
    private String title;
    private String elaboration;
    private double fineness;
    private String fineness_name;
    private double sale_price;
    /**
     * Null until it is set. The getter returns the stored list itself, so a caller that changes it
     * changes this object.
     */
    private List<String> imgs;
    private Sku sku;
    /**
     * Stored as given, like imgs, so later changes to the list show through getCommunities.
     */
    private List<Community> communities;

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getElaboration() {
        return elaboration;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    public double getFineness() {
        return fineness;
    }

    public void setFineness(double fineness) {
        this.fineness = fineness;
    }

    public String getFineness_name() {
        return fineness_name;
    }

    public void setFineness_name(String fineness_name) {
        this.fineness_name = fineness_name;
    }

    public double getSale_price() {
        return sale_price;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public Sku getSku() {
        return sku;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public List<Community> getCommunities() {
        return communities;
    }

    public void setCommunities(List<Community> communities) {
        this.communities = communities;
    }

    /**
     * Inner class, created as detail.new Sku(); other_id holds the ISBN for books.
     */
    public class Sku implements Serializable {
        /**
         * Defaults to 0 until setSku_id is called; the same holds for both prices, which read as
         * 0.0.
         */
        private int sku_id;
        private String other_id;
        private String name;
        private double original_price;
        /**
         * A second price kept beside original_price; the two are separate fields and neither is
         * derived from the other.
         */
        private double jd_sku_price;

        public int getSku_id() {
            return sku_id;
        }

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public String getOther_id() {
            return other_id;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public double getJd_sku_price() {
            return jd_sku_price;
        }

        public void setJd_sku_price(double jd_sku_price) {
            this.jd_sku_price = jd_sku_price;
        }
    }

    /**
     * Inner class, created as detail.new Community(id, name).
     */
    public class Community implements Serializable {
        /**
         * Both fields are set only in the constructor, and there are no setters, so an entry
         * cannot change after it is built.
         */
        private int community_id;
        private String community_name;

        public Community(int community_id, String community_name) {
            this.community_id = community_id;
            this.community_name = community_name;
        }

        public int getCommunity_id() {
            return community_id;
        }

        // 调用方的拼写
        public String getCommunit_name() {
            return community_name;
        }
    }
}
