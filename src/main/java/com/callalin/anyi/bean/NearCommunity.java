/*
 * Holds one community record as plain fields, each with a matching getter and setter, plus a
 * toString that prints every field. Nothing is validated or derived, so each getter returns
 * exactly what the matching setter last stored, or the Java default (0, 0.0, false or null) if
 * that setter was never called.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;

/**
 * description 附近小区响应bean
 */
public class NearCommunity implements Serializable {

    /**
     * Codes such as community_type and is_visual are bare ints with no named constants or range
     * checks, so any int a caller passes is kept as is.
     */
    private int community_type;
    private int onsale_item_count;
    private String city;
    private int id;
    /**
     * Longitude here and latitude below are separate doubles that default to 0.0, so a record
     * whose coordinates were never set reports the position 0.0, 0.0 rather than an absent one.
     */
    private double main_baidu_longitude;
    private String province;
    private String name;
    private String country;
    private int is_visual;
    /**
     * This flag is a boolean while is_visual above is an int, so the two yes/no style fields are
     * read in different ways.
     */
    private boolean is_disabled;
    private String district;
    private String updated;
    private String created;
    private double main_baidu_latitude;

    public void setCommunity_type(int community_type) {
        this.community_type = community_type;
    }

    public int getCommunity_type() {
        return community_type;
    }

    public void setOnsale_item_count(int onsale_item_count) {
        this.onsale_item_count = onsale_item_count;
    }

    public int getOnsale_item_count() {
        return onsale_item_count;
    }

    public void setId(int id) {
        this.id = id;
    }

    public int getId() {
        return id;
    }

    public void setMain_baidu_longitude(double main_baidu_longitude) {
        this.main_baidu_longitude = main_baidu_longitude;
    }

    public double getMain_baidu_longitude() {
        return main_baidu_longitude;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getProvince() {
        return province;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public String getCountry() {
        return country;
    }

    public void setIs_visual(int is_visual) {
        this.is_visual = is_visual;
    }

    public int getIs_visual() {
        return is_visual;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    /**
     * The boolean getter is named getIs_disabled here, while OrderDetail.TradeCommunity names its
     * counterpart isIs_disabled, so code that copies between the two types by getter name must
     * handle both spellings.
     */
    public boolean getIs_disabled() {
        return is_disabled;
    }

    public void setDistrict(String district) {
        this.district = district;
    }

    public String getDistrict() {
        return district;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public String getUpdated() {
        return updated;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public String getCreated() {
        return created;
    }

    public void setMain_baidu_latitude(double main_baidu_latitude) {
        this.main_baidu_latitude = main_baidu_latitude;
    }

    public double getMain_baidu_latitude() {
        return main_baidu_latitude;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getCity() {
        return city;
    }

    @Override
    public String toString() {
        // Fields are printed in this method's own order, with city moved to the end. Each String
        // is wrapped in single quotes, so a null name prints as name='null', which looks the same
        // as the four-character text "null".
        return "NearCommunity{" +
                "community_type=" + community_type +
                ", onsale_item_count=" + onsale_item_count +
                ", id=" + id +
                ", main_baidu_longitude=" + main_baidu_longitude +
                ", province='" + province + '\'' +
                ", name='" + name + '\'' +
                ", country='" + country + '\'' +
                ", is_visual=" + is_visual +
                ", is_disabled=" + is_disabled +
                ", district='" + district + '\'' +
                ", updated='" + updated + '\'' +
                ", created='" + created + '\'' +
                ", main_baidu_latitude=" + main_baidu_latitude +
                ", city='" + city + '\'' +
                '}';
    }
}
