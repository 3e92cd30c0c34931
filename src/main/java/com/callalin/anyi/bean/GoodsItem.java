/*
 * Holds one goods record as plain mutable fields, with static nested classes that group its owner,
 * SKU, property and community parts. A caller creates it through the implicit no-argument
 * constructor and fills it through setters in any order. No setter validates, converts or links
 * values, so each field keeps whatever was last set. Unset fields keep Java defaults: 0 for int,
 * 0.0 for double, false for boolean, and null for every reference, including the lists. Only
 * toString does any work, joining every top-level field into one line of text.
 */
package com.callalin.anyi.bean;

import java.util.List;

/**
 * Field and accessor names keep the underscored form, as in sale_price and getSale_price, so
 * renaming a field means renaming its getter and setter in step by hand.
 */
public class GoodsItem {

    /**
     * created, start_sale_date, end_sale_date, updated and created_at are raw Strings with no
     * parsing or format check, so any text, and null, is accepted as is.
     */
    private String created;
    private String start_sale_date;
    private String title;
    private String created_at;
    /**
     * Counters such as pv and comment_count are plain ints, so an unset value and a real zero both
     * read back as 0.
     */
    private int pv;
    /**
     * Each tradable community has a name field and an id field that are set separately, so a name
     * can sit beside id 0, or an id beside a null name.
     */
    private String tradable_community_2_name;
    private String end_sale_date;
    private String updated;
    /**
     * sale_status is a bare int code: this class gives no meaning to any value and accepts
     * negatives.
     */
    private int sale_status;
    /**
     * Defaults to 0 until setId is called, so an id of 0 cannot be told apart from an unset one.
     */
    private int id;
    private int tradable_community_2_id;
    /**
     * Held as a binary double, so a price like 0.1 is stored only approximately, and sums can
     * drift: 0.1 + 0.2 gives 0.30000000000000004.
     */
    private double sale_price;

    /**
     * owner and owner_id are set separately, and nothing keeps owner_id equal to owner.getId(), so
     * the two can disagree, or one can be null or 0 while the other is filled.
     */
    private Owner owner;
    private int item_grade;
    private String tradable_community_1_name;
    private int sku_id;
    private int owner_id;

    /**
     * sku_id and sku_brand sit beside the nested sku object but are not derived from it, so
     * getSku() can return null while sku_id holds a nonzero value.
     */
    private Sku sku;
    private String sku_brand;
    private int tradable_community_1_id;
    private int comment_count;
    /**
     * Any String, including null or very long text, is kept as given and later printed in full by
     * toString.
     */
    private String elaboration;

    /**
     * All four list fields start as null, not empty, so callers must null-check them before
     * iterating.
     */
    private List<ItemCommunities> item_communities;
    private List<ItemProperties> item_properties;
    /**
     * Elements of imgs and kw_suggest are not checked, so null or empty strings and duplicates are
     * kept exactly as given.
     */
    private List<String> imgs;
    private List<String> kw_suggest;

    /**
     * Setters accept any value without checks and can be called repeatedly; the last call wins.
     */
    public void setCreated(String created) {
        this.created = created;
    }

    public void setStart_sale_date(String start_sale_date) {
        this.start_sale_date = start_sale_date;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setCreated_at(String created_at) {
        this.created_at = created_at;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }

    public void setTradable_community_2_name(String tradable_community_2_name) {
        this.tradable_community_2_name = tradable_community_2_name;
    }

    public void setEnd_sale_date(String end_sale_date) {
        this.end_sale_date = end_sale_date;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setTradable_community_2_id(int tradable_community_2_id) {
        this.tradable_community_2_id = tradable_community_2_id;
    }

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }

    /**
     * Stores the given reference itself, so one Owner can be shared by several items, and a later
     * change to it shows in each of them.
     */
    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setItem_grade(int item_grade) {
        this.item_grade = item_grade;
    }

    public void setTradable_community_1_name(String tradable_community_1_name) {
        this.tradable_community_1_name = tradable_community_1_name;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }

    public void setSku_brand(String sku_brand) {
        this.sku_brand = sku_brand;
    }

    public void setTradable_community_1_id(int tradable_community_1_id) {
        this.tradable_community_1_id = tradable_community_1_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }

    /**
     * Stores the caller's list object as is, so a later add or remove on that list is seen through
     * getItem_communities.
     */
    public void setItem_communities(List<ItemCommunities> item_communities) {
        this.item_communities = item_communities;
    }

    public void setItem_properties(List<ItemProperties> item_properties) {
        this.item_properties = item_properties;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }

    public void setKw_suggest(List<String> kw_suggest) {
        this.kw_suggest = kw_suggest;
    }

    /**
     * Getters return stored values directly; reference-typed getters hand out the live object, not
     * a copy.
     */
    public String getCreated() {
        return created;
    }

    public String getStart_sale_date() {
        return start_sale_date;
    }

    public String getTitle() {
        return title;
    }

    public String getCreated_at() {
        return created_at;
    }

    public int getPv() {
        return pv;
    }

    public String getTradable_community_2_name() {
        return tradable_community_2_name;
    }

    public String getEnd_sale_date() {
        return end_sale_date;
    }

    public String getUpdated() {
        return updated;
    }

    public int getSale_status() {
        return sale_status;
    }

    public int getId() {
        return id;
    }

    public int getTradable_community_2_id() {
        return tradable_community_2_id;
    }

    /**
     * Returns 0.0 both for a price never set and for a price explicitly set to zero.
     */
    public double getSale_price() {
        return sale_price;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getItem_grade() {
        return item_grade;
    }

    public String getTradable_community_1_name() {
        return tradable_community_1_name;
    }

    public int getSku_id() {
        return sku_id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public Sku getSku() {
        return sku;
    }

    public String getSku_brand() {
        return sku_brand;
    }

    public int getTradable_community_1_id() {
        return tradable_community_1_id;
    }

    public int getComment_count() {
        return comment_count;
    }

    public String getElaboration() {
        return elaboration;
    }

    /**
     * Returns null until setItem_communities has been called, not an empty list.
     */
    public List<ItemCommunities> getItem_communities() {
        return item_communities;
    }

    public List<ItemProperties> getItem_properties() {
        return item_properties;
    }

    public List<String> getImgs() {
        return imgs;
    }

    public List<String> getKw_suggest() {
        return kw_suggest;
    }

    /**
     * Static nested, so it can be made with new GoodsItem.Owner() without any GoodsItem, and it
     * keeps no link back to an item that holds it.
     */
    public static class Owner {
        private String country;
        /**
         * Typed as Object, unlike the String created fields elsewhere, so any value type can be
         * stored here and callers must check its runtime type before casting.
         */
        private Object created;
        private String photo_address;
        private String city;
        private int user_id;
        private String updated;
        private String province;
        private int id;
        private String username;

        public void setUpdated(String updated) {
            this.updated = updated;
        }


        public void setProvince(String province) {
            this.province = province;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setCity(String city) {
            this.city = city;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        /**
         * Accepts any object, including a String, a number or null.
         */
        public void setCreated(Object created) {
            this.created = created;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        /**
         * Uses the relied field declared further down; Java allows a field to be used in methods
         * before its declaration, so this order has no effect.
         */
        public void setRelied(List<Relied> relied) {
            this.relied = relied;
        }

        public String getUpdated() {
            return updated;
        }

        public String getProvince() {
            return province;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public String getCity() {
            return city;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public Object getCreated() {
            return created;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCountry() {
            return country;
        }

        public List<Relied> getRelied() {
            return relied;
        }

        /**
         * Starts as null, and getRelied returns this same list object rather than a copy.
         */
        private List<Relied> relied;

        /**
         * Static nested inside Owner, so its full name is GoodsItem.Owner.Relied, and it can be
         * built on its own.
         */
        public static class Relied {
            private String created;
            private int id;
            /**
             * Boolean flags default to false, so an unset flag reads the same as an explicit
             * false; their getters carry the isIs_ prefix.
             */
            private boolean is_disabled;
            private boolean is_platform_contact;
            private boolean is_phone_contact;
            private int user_id;
            private String contact_name;
            private String updated;
            private boolean is_trade_partner;
            /**
             * first_trade_time and invite_time are Object-typed while rely_datetime is a String,
             * so callers must inspect the runtime type of the first two before use.
             */
            private Object first_trade_time;
            /**
             * Plain int with no range check, so any value, negative included, is kept.
             */
            private int reliable;
            private boolean is_invited;
            private String rely_datetime;
            private Object invite_time;
            /**
             * Not checked against user_id, so equal or unrelated values are both allowed.
             */
            private int contact_user_id;

            public void setCreated(String created) {
                this.created = created;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setIs_disabled(boolean is_disabled) {
                this.is_disabled = is_disabled;
            }

            public void setIs_platform_contact(boolean is_platform_contact) {
                this.is_platform_contact = is_platform_contact;
            }

            public void setIs_phone_contact(boolean is_phone_contact) {
                this.is_phone_contact = is_phone_contact;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setContact_name(String contact_name) {
                this.contact_name = contact_name;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setIs_trade_partner(boolean is_trade_partner) {
                this.is_trade_partner = is_trade_partner;
            }

            public void setFirst_trade_time(Object first_trade_time) {
                this.first_trade_time = first_trade_time;
            }

            public void setReliable(int reliable) {
                this.reliable = reliable;
            }

            public void setIs_invited(boolean is_invited) {
                this.is_invited = is_invited;
            }

            public void setRely_datetime(String rely_datetime) {
                this.rely_datetime = rely_datetime;
            }

            public void setInvite_time(Object invite_time) {
                this.invite_time = invite_time;
            }

            public void setContact_user_id(int contact_user_id) {
                this.contact_user_id = contact_user_id;
            }

            public String getCreated() {
                return created;
            }

            public int getId() {
                return id;
            }

            public boolean isIs_disabled() {
                return is_disabled;
            }

            public boolean isIs_platform_contact() {
                return is_platform_contact;
            }

            public boolean isIs_phone_contact() {
                return is_phone_contact;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getContact_name() {
                return contact_name;
            }

            public String getUpdated() {
                return updated;
            }

            public boolean isIs_trade_partner() {
                return is_trade_partner;
            }

            public Object getFirst_trade_time() {
                return first_trade_time;
            }

            public int getReliable() {
                return reliable;
            }

            public boolean isIs_invited() {
                return is_invited;
            }

            public String getRely_datetime() {
                return rely_datetime;
            }

            public Object getInvite_time() {
                return invite_time;
            }

            public int getContact_user_id() {
                return contact_user_id;
            }
        }
    }

    /**
     * Its three prices are independent doubles, none computed from another, so original_price,
     * online_retailer_price and jd_sku_price can each be 0.0 while the others are set.
     */
    public static class Sku {
        /**
         * lv1_cd, lv2_cd and lv3_cd are separate ints with setters of their own, and nothing here
         * relates the three values.
         */
        private int lv2_cd;
        private String name;
        private int skulv_id;
        private int douban_id;
        private int id;
        private double original_price;
        /**
         * other_id is a String while the other id fields are ints, so it can hold non-numeric text
         * or null, whereas the int ids default to 0.
         */
        private String other_id;
        private String created;
        private String img;
        /**
         * As an int it holds at most 2147483647; a larger long narrowed by a caller wraps, so
         * 2147483648L cast to int gives -2147483648.
         */
        private int jd_sku_id;
        private int lv3_cd;
        private double online_retailer_price;
        private int lv1_cd;
        private double jd_sku_price;
        private String updated;

        public void setLv3_cd(int lv3_cd) {
            this.lv3_cd = lv3_cd;
        }

        public void setImg(String img) {
            this.img = img;
        }

        public void setDouban_id(int douban_id) {
            this.douban_id = douban_id;
        }

        public void setLv2_cd(int lv2_cd) {
            this.lv2_cd = lv2_cd;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setJd_sku_id(int jd_sku_id) {
            this.jd_sku_id = jd_sku_id;
        }

        public void setOriginal_price(double original_price) {
            this.original_price = original_price;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setOnline_retailer_price(double online_retailer_price) {
            this.online_retailer_price = online_retailer_price;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }

        public void setLv1_cd(int lv1_cd) {
            this.lv1_cd = lv1_cd;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setJd_sku_price(double jd_sku_price) {
            this.jd_sku_price = jd_sku_price;
        }

        public void setSkulv_id(int skulv_id) {
            this.skulv_id = skulv_id;
        }

        public int getLv3_cd() {
            return lv3_cd;
        }

        public String getImg() {
            return img;
        }

        public int getDouban_id() {
            return douban_id;
        }

        public int getLv2_cd() {
            return lv2_cd;
        }

        public int getId() {
            return id;
        }

        public int getJd_sku_id() {
            return jd_sku_id;
        }

        public double getOriginal_price() {
            return original_price;
        }

        public String getUpdated() {
            return updated;
        }

        public String getName() {
            return name;
        }

        public double getOnline_retailer_price() {
            return online_retailer_price;
        }

        public String getOther_id() {
            return other_id;
        }

        public int getLv1_cd() {
            return lv1_cd;
        }

        public String getCreated() {
            return created;
        }

        public double getJd_sku_price() {
            return jd_sku_price;
        }

        public int getSkulv_id() {
            return skulv_id;
        }
    }

    /**
     * item_id is a plain int and is not kept in step with the id of any GoodsItem whose list holds
     * this entry.
     */
    public static class ItemProperties {
        /**
         * grade, the two base grades and the two priorities are stored independently; no grade is
         * computed from the base grades or priorities here.
         */
        private int property_grade_id;
        private int bad_base_grade;
        /**
         * The leading underscore carries into the accessors, giving set_property_id and
         * get_property_id instead of the usual camel-case names.
         */
        private int _property_id;
        private int grade;
        private int item_id;
        private String name;
        /**
         * value is always held as a String whatever value_type says; this class converts nothing
         * by type.
         */
        private String value;
        private String value_type;
        private int good_priority;
        private String updated;
        private int bad_priority;
        private int good_base_grade;
        private int id;
        private String created;
        private String value_elaboration;

        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }

        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }


        public void setId(int id) {
            this.id = id;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }

        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }

        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }

        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public int getGood_priority() {
            return good_priority;
        }

        public String getValue_type() {
            return value_type;
        }

        public String getValue_elaboration() {
            return value_elaboration;
        }

        public int getItem_id() {
            return item_id;
        }

        public int getId() {
            return id;
        }

        public String getValue() {
            return value;
        }

        public String getName() {
            return name;
        }

        public int getProperty_grade_id() {
            return property_grade_id;
        }

        public String getUpdated() {
            return updated;
        }

        public int getGood_base_grade() {
            return good_base_grade;
        }

        public int getGrade() {
            return grade;
        }

        public int getBad_base_grade() {
            return bad_base_grade;
        }

        public int getBad_priority() {
            return bad_priority;
        }

        public int get_property_id() {
            return _property_id;
        }

        public String getCreated() {
            return created;
        }
    }

    /**
     * created and updated here are Object rather than String, so callers must check their runtime
     * type before use.
     */
    public static class ItemCommunities {
        private Object created;
        private Object updated;
        private String city;
        private String province;
        private String district;
        /**
         * is_visual is an int, not a boolean like is_disabled, so any int is accepted and its
         * getter is getIs_visual rather than an is-prefixed one.
         */
        private int is_visual;
        /**
         * Longitude and latitude are separate doubles defaulting to 0.0, so an unset position
         * reads as 0.0, 0.0 rather than null.
         */
        private double main_baidu_longitude;
        private boolean is_disabled;
        private String name;
        private int id;
        private int community_type;
        private double main_baidu_latitude;
        /**
         * A stored count, not computed from any list in this class.
         */
        private int onsale_item_count;
        private String country;

        public void setCreated(Object created) {
            this.created = created;
        }

        public void setUpdated(Object updated) {
            this.updated = updated;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setIs_visual(int is_visual) {
            this.is_visual = is_visual;
        }

        public void setMain_baidu_longitude(double main_baidu_longitude) {
            this.main_baidu_longitude = main_baidu_longitude;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCommunity_type(int community_type) {
            this.community_type = community_type;
        }

        public void setMain_baidu_latitude(double main_baidu_latitude) {
            this.main_baidu_latitude = main_baidu_latitude;
        }

        public void setOnsale_item_count(int onsale_item_count) {
            this.onsale_item_count = onsale_item_count;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public Object getCreated() {
            return created;
        }

        public Object getUpdated() {
            return updated;
        }

        public String getCity() {
            return city;
        }

        public String getProvince() {
            return province;
        }

        public String getDistrict() {
            return district;
        }

        public int getIs_visual() {
            return is_visual;
        }

        public double getMain_baidu_longitude() {
            return main_baidu_longitude;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public String getName() {
            return name;
        }

        public int getId() {
            return id;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }

        public int getOnsale_item_count() {
            return onsale_item_count;
        }

        public String getCountry() {
            return country;
        }
    }

    /**
     * Builds the text by concatenation: String fields are wrapped in single quotes, and a null one
     * prints as 'null', the same as the literal text null. sale_price uses Double's formatting, so
     * 19.9 prints as 19.9 and 12345678.0 prints as 1.2345678E7.
     */
    @Override
    public String toString() {
        // Owner, Sku, ItemCommunities and ItemProperties do not override toString, so owner, sku
        // and the list elements print as a class name such as
        // com.callalin.anyi.bean.GoodsItem$Owner, then @ and a hex hash code, rather than their
        // fields. A null owner, sku or list prints as null.
        return "GoodsItem{" +
                "created='" + created + '\'' +
                ", start_sale_date='" + start_sale_date + '\'' +
                ", title='" + title + '\'' +
                ", created_at='" + created_at + '\'' +
                ", pv=" + pv +
                ", tradable_community_2_name='" + tradable_community_2_name + '\'' +
                ", end_sale_date='" + end_sale_date + '\'' +
                ", updated='" + updated + '\'' +
                ", sale_status=" + sale_status +
                ", id=" + id +
                ", tradable_community_2_id=" + tradable_community_2_id +
                ", sale_price=" + sale_price +
                ", owner=" + owner +
                ", item_grade=" + item_grade +
                ", tradable_community_1_name='" + tradable_community_1_name + '\'' +
                ", sku_id=" + sku_id +
                ", owner_id=" + owner_id +
                ", sku=" + sku +
                ", sku_brand='" + sku_brand + '\'' +
                ", tradable_community_1_id=" + tradable_community_1_id +
                ", comment_count=" + comment_count +
                ", elaboration='" + elaboration + '\'' +
                ", item_communities=" + item_communities +
                ", item_properties=" + item_properties +
                ", imgs=" + imgs +
                ", kw_suggest=" + kw_suggest +
                '}';
    }
}
