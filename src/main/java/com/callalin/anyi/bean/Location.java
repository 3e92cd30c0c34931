/*
 * Holds one address entry: country, province, city, district and name, a community id, Baidu
 * coordinates as doubles and GPS coordinates as strings, plus created and updated strings and a
 * disabled flag. Three further values, isChecked, index and selected, sit beside the address
 * fields but are left out of toString. Apart from toString, each method just stores or returns one
 * field.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;

/**
 * Serializable with no transient fields, so isChecked, index and selected are written along with
 * the address data.
 */
public class Location implements Serializable{
    private String country;
    private String district;
    private String updated;
    private double baidu_latitude;
    private String created;
    private int community_id;
    private String city;
    private String name;
    private boolean is_disabled;//是否屏蔽
    private double baidu_longitude;
    private String province;
    private int id;
    /**
     * GPS coordinates are kept as strings, unlike the Baidu pair, so they are stored without
     * numeric parsing and read as null when unset, while the Baidu values read as 0.0.
     */
    private String gps_latitude;
    private String gps_longitude;
    /**
     * Read through isChecked() but written through setIsChecked(boolean); under JavaBeans naming
     * these map to different property names, checked and isChecked, so code that pairs accessors
     * by name treats them as two properties.
     */
    private boolean isChecked;

    public boolean isChecked() {
        return isChecked;
    }

    /**
     * index is an int defaulting to 0 and kept apart from id; nothing here relates the two.
     */
    private int index;

    public int getIndex() {
        return index;
    }

    public void setIndex(int index) {
        this.index = index;
    }

    public void setIsChecked(boolean isChecked) {
        this.isChecked = isChecked;
    }

    /**
     * 国家名称
     * @param country
     */
    public void setCountry(String country) {
        this.country = country;
    }
    public String getCountry() {
        return country;
    }
    /**
     * 地址区域
     * @param district
     */
    public void setDistrict(String district) {
        this.district = district;
    }
    public String getDistrict() {
        return district;
    }
    /**
     * 信息更新时间
     * @param updated
     */
    public void setUpdated(String updated) {
        this.updated = updated;
    }
    public String getUpdated() {
        return updated;
    }
    /**
     * 百度纬度
     * @param baidu_latitude
     */
    public void setBaidu_latitude(double baidu_latitude) {
        this.baidu_latitude = baidu_latitude;
    }
    public double getBaidu_latitude() {
        return baidu_latitude;
    }
    /**
     * 信息创建时间
     * @param created
     */
    public void setCreated(String created) {
        this.created = created;
    }
    public String getCreated() {
        return created;
    }
    /**
     * 小区id
     * @param community_id
     */
    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }
    public int getCommunity_id() {
        return community_id;
    }
    /**
     * 城市名称
     * @param city
     */
    public void setCity(String city) {
        this.city = city;
    }
    public String getCity() {
        return city;
    }
    /**
     * 地址名称
     * @param name
     */
    public void setName(String name) {
        this.name = name;
    }
    public String getName() {
        return name;
    }
    /**
     * 是否禁用
     * @param is_disabled
     */
    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }
    /**
     * Uses the get prefix on a boolean, which JavaBeans naming still accepts, so it pairs with
     * setIs_disabled as property is_disabled.
     */
    public boolean getIs_disabled() {
        return is_disabled;
    }
    /**
     * 百度经度
     * @param baidu_longitude
     */
    public void setBaidu_longitude(double baidu_longitude) {
        this.baidu_longitude = baidu_longitude;
    }
    public double getBaidu_longitude() {
        return baidu_longitude;
    }
    /**
     * 省名称
     * @param province
     */
    public void setProvince(String province) {
        this.province = province;
    }
    public String getProvince() {
        return province;
    }
    /**
     * 信息id
     * @param id
     */
    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }
    /**
     * GPS纬度
     * @param gps_latitude
     */
    public void setGps_latitude(String gps_latitude) {
        this.gps_latitude = gps_latitude;
    }
    public String getGps_latitude() {
        return gps_latitude;
    }
    /**
    * GPS经度
    * @param gps_longitude
    */
    public void setGps_longitude(String gps_longitude) {
        this.gps_longitude = gps_longitude;
    }
    public String getGps_longitude() {
        return gps_longitude;
    }

    /**
     * selected is a second boolean beside isChecked; the two are set independently and neither
     * setter touches the other.
     */
    private boolean selected;

    public boolean isSelected() {
        return selected;
    }

    public void setSelected(boolean selected) {
        this.selected = selected;
    }

    @Override
    public String toString() {
        // Builds the text by concatenation, quoting string fields but not numbers or booleans; a
        // null string prints inside the quotes, so an unset city shows as city='null', the same as
        // a city literally named null.
        return "Location{" +
                "country='" + country + '\'' +
                ", district='" + district + '\'' +
                ", updated='" + updated + '\'' +
                ", baidu_latitude=" + baidu_latitude +
                ", created='" + created + '\'' +
                ", community_id=" + community_id +
                ", city='" + city + '\'' +
                ", name='" + name + '\'' +
                ", is_disabled=" + is_disabled +
                ", baidu_longitude=" + baidu_longitude +
                ", province='" + province + '\'' +
                ", id=" + id +
                ", gps_latitude='" + gps_latitude + '\'' +
                ", gps_longitude='" + gps_longitude + '\'' +
                '}';
    }
}
