/*
 * Holds one record tying a user_id to a community_id, with the community's details in a nested
 * Community object and a list of Addresses; its snake_case fields mirror the keys of the sample in
 * the Javadoc. Every member is a plain getter or setter with no checks, so unset ints read 0,
 * booleans false and references null. Community and Addresses are inner classes, so each instance
 * carries a hidden reference to a MyCommunity. Because all three types are Serializable,
 * serializing a Community or an Addresses writes that enclosing object too.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so Java derives one from the class's shape; adding, removing or
 * retyping a field makes bytes written with the old shape fail to deserialize.
 */
public class MyCommunity implements Serializable {

    /**
     * community_id : 10
     * is_disabled : false
     * created :
     * user_id : 12
     * id : 11
     * updated : null
     * community : {"onsale_item_count":0,"main_baidu_longitude":120.0,"is_disabled":false,"district":"示例区","province":"示例省","is_visual":1,"country":"中国","community_type":0,"id":10,"city":"示例市","main_baidu_latitude":30.0,"updated":null,"name":"示例花园","created":null}
     * addresses : [{"community_id":10,"is_disabled":false,"created":"","user_id":12,"id":11,"updated":null,"full_address":"1号楼-101#"}]
     */

    private int community_id;
    /**
     * Read back through isIs_disabled(), which keeps the field's is_ prefix inside the getter
     * name; false when never set.
     */
    private boolean is_disabled;
    /**
     * created and updated stay raw Strings that nothing here parses or validates; updated is null
     * in the sample, so callers must null-check before treating either as a time.
     */
    private String created;
    private int user_id;
    /**
     * id is this record's own number, separate from community_id and user_id; the sample gives 11
     * beside 10 and 12, so the three are not interchangeable.
     */
    private int id;
    private String updated;
    /**
     * Null until setCommunity is called; its own id repeats community_id above, but nothing here
     * keeps the two equal.
     */
    private Community community;
    /**
     * Stored and returned as the same list reference, not a copy, so a caller that changes the
     * list got from getAddresses() changes this object's data; null until setAddresses is called.
     */
    private List<Addresses> addresses;

    public void setCommunity_id(int community_id) {
        this.community_id = community_id;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setCommunity(Community community) {
        this.community = community;
    }

    public void setAddresses(List<Addresses> addresses) {
        this.addresses = addresses;
    }

    public int getCommunity_id() {
        return community_id;
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    public String getCreated() {
        return created;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getId() {
        return id;
    }

    public String getUpdated() {
        return updated;
    }

    public Community getCommunity() {
        return community;
    }

    public List<Addresses> getAddresses() {
        return addresses;
    }

    /**
     * Inner (non-static) class; Gson fills it without an enclosing instance.
     */
    public class Community implements Serializable {
        /**
         * onsale_item_count : 0
         * main_baidu_longitude : 120.0
         * is_disabled : false
         * district : 示例区
         * province : 示例省
         * is_visual : 1
         * country : 中国
         * community_type : 0
         * id : 10
         * city : 示例市
         * main_baidu_latitude : 30.0
         * updated : null
         * name : 示例花园
         * created : null
         */

        private int onsale_item_count;
        /**
         * Both doubles default to 0.0 when unset, which is a valid number, so a missing value
         * can't be told from a real 0.0 by the value alone.
         */
        private double main_baidu_longitude;
        private boolean is_disabled;
        private String district;
        private String province;
        /**
         * is_visual and community_type are plain ints with no range check; any int set here is
         * kept as given.
         */
        private int is_visual;
        private String country;
        private int community_type;
        private int id;
        private String city;
        private double main_baidu_latitude;
        /**
         * updated and created are typed Object, unlike the String timestamps of the outer class,
         * so their getters return whatever was stored and callers must check for null and the
         * runtime type before casting.
         */
        private Object updated;
        private String name;
        private Object created;

        public void setOnsale_item_count(int onsale_item_count) {
            this.onsale_item_count = onsale_item_count;
        }

        public void setMain_baidu_longitude(double main_baidu_longitude) {
            this.main_baidu_longitude = main_baidu_longitude;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setIs_visual(int is_visual) {
            this.is_visual = is_visual;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCommunity_type(int community_type) {
            this.community_type = community_type;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setMain_baidu_latitude(double main_baidu_latitude) {
            this.main_baidu_latitude = main_baidu_latitude;
        }

        public void setUpdated(Object updated) {
            this.updated = updated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public int getOnsale_item_count() {
            return onsale_item_count;
        }

        public double getMain_baidu_longitude() {
            return main_baidu_longitude;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public String getDistrict() {
            return district;
        }

        public String getProvince() {
            return province;
        }

        public int getIs_visual() {
            return is_visual;
        }

        public String getCountry() {
            return country;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public int getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }

        public Object getUpdated() {
            return updated;
        }

        public String getName() {
            return name;
        }

        public Object getCreated() {
            return created;
        }
    }

    /**
     * Inner (non-static) class, created as myCommunity.new Addresses(). full_address is free text
     * such as "1号楼-101#" and is not split into parts.
     */
    public class Addresses implements Serializable {
        /**
         * community_id : 10
         * is_disabled : false
         * created :
         * user_id : 12
         * id : 11
         * updated : null
         * full_address : 1号楼-101#
         */

        private int community_id;
        private boolean is_disabled;
        private String created;
        /**
         * community_id and user_id repeat those of the enclosing MyCommunity, which this instance
         * can reach, yet each address keeps its own values and nothing checks that they match.
         */
        private int user_id;
        private int id;
        private String updated;
        private String full_address;

        public void setCommunity_id(int community_id) {
            this.community_id = community_id;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setFull_address(String full_address) {
            this.full_address = full_address;
        }

        public int getCommunity_id() {
            return community_id;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public String getCreated() {
            return created;
        }

        public int getUser_id() {
            return user_id;
        }

        public int getId() {
            return id;
        }

        public String getUpdated() {
            return updated;
        }

        public String getFull_address() {
            return full_address;
        }
    }
}
