/*
 * Holds one published item record: title, description, prices, sale dates and status, counters, an
 * image list and fineness, plus nested objects for its communities, owner, SKU and property
 * values. Four non-static inner classes, Item_properties, Item_communities, Owner and Sku, carry
 * the nested data; each is Serializable and bound to an enclosing MyPublish instance. All
 * accessors store and return fields unchanged, with no validation, defaults or derived values.
 * toString is the only method that reads several fields at once.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class structure. Changing
 * this class's fields changes that value, and copies serialized earlier then fail to load with
 * InvalidClassException.
 */
public class MyPublish implements Serializable {

    /**
     * A single int that nothing here derives from the grades in item_properties; it defaults to 0
     * until set.
     */
    private int item_grade;

    /**
     * Null until setItem_communities is called; the setter keeps the caller's list, and the getter
     * returns that same reference.
     */
    private List<Item_communities> item_communities;
    
    private int id;

    private String elaboration;

    private String title;

    /**
     * tradable_community_1_id and tradable_community_1_name are set separately and are not
     * cross-checked against the entries in item_communities.
     */
    private String tradable_community_1_name;

    /**
     * All date-like fields here, including created, updated, start_sale_date and end_sale_date,
     * are raw strings that this class never parses or compares.
     */
    private String updated;

    private String created;

    private String start_sale_date;

    /**
     * sku_id and the sku object are independent, so setting one does not update the other. A
     * caller that replaces the nested Sku must also set sku_id if the two should match.
     */
    private int sku_id;

    /**
     * comment_count and pv are plain ints that default to 0; this class only stores them and never
     * increments them.
     */
    private int comment_count;

    /**
     * Image entries are plain strings kept in list order; the list is null until setImgs supplies
     * one.
     */
    private List<String> imgs;

    /**
     * A double, so toString prints it in Double's form; for example, a price of 1999 prints as
     * sale_price=1999.0.
     */
    private double sale_price;

    private int tradable_community_1_id;

    private Sku sku;

    /**
     * fineness_name and the numeric fineness field are stored independently, and this class holds
     * no mapping between them.
     */
    private String fineness_name;

    /**
     * An int code whose values are not interpreted anywhere in this class.
     */
    private int sale_status;

    private String sku_brand;

    /**
     * Like sku and sku_id, owner and owner_id are set separately and never synchronized here.
     */
    private Owner owner;

    private int owner_id;

    private int pv;

    private String end_sale_date;

    /**
     * Null until setItem_properties is called. Each entry was created against some enclosing
     * MyPublish instance, which need not be this one.
     */
    private List<Item_properties> item_properties;

    private double fineness;

    public void setItem_grade(int item_grade){
        this.item_grade = item_grade;
    }
    public int getItem_grade(){
        return this.item_grade;
    }
    public void setItem_communities(List<Item_communities> item_communities){
        this.item_communities = item_communities;
    }
    public List<Item_communities> getItem_communities(){
        return this.item_communities;
    }
    public void setId(int id){
        this.id = id;
    }
    public int getId(){
        return this.id;
    }
    public void setElaboration(String elaboration){
        this.elaboration = elaboration;
    }
    public String getElaboration(){
        return this.elaboration;
    }
    public void setTitle(String title){
        this.title = title;
    }
    public String getTitle(){
        return this.title;
    }
    public void setTradable_community_1_name(String tradable_community_1_name){
        this.tradable_community_1_name = tradable_community_1_name;
    }
    public String getTradable_community_1_name(){
        return this.tradable_community_1_name;
    }
    public void setUpdated(String updated){
        this.updated = updated;
    }
    public String getUpdated(){
        return this.updated;
    }
    public void setCreated(String created){
        this.created = created;
    }
    public String getCreated(){
        return this.created;
    }
    public void setStart_sale_date(String start_sale_date){
        this.start_sale_date = start_sale_date;
    }
    public String getStart_sale_date(){
        return this.start_sale_date;
    }
    public void setSku_id(int sku_id){
        this.sku_id = sku_id;
    }
    public int getSku_id(){
        return this.sku_id;
    }
    public void setComment_count(int comment_count){
        this.comment_count = comment_count;
    }
    public int getComment_count(){
        return this.comment_count;
    }
    public void setImgs(List<String> imgs){
        this.imgs = imgs;
    }
    public List<String> getImgs(){
        return this.imgs;
    }
    public void setSale_price(double sale_price){
        this.sale_price = sale_price;
    }
    public double getSale_price(){
        return this.sale_price;
    }
    public void setTradable_community_1_id(int tradable_community_1_id){
        this.tradable_community_1_id = tradable_community_1_id;
    }
    public int getTradable_community_1_id(){
        return this.tradable_community_1_id;
    }
    public void setSku(Sku sku){
        this.sku = sku;
    }
    public Sku getSku(){
        return this.sku;
    }
    public void setFineness_name(String fineness_name){
        this.fineness_name = fineness_name;
    }
    public String getFineness_name(){
        return this.fineness_name;
    }
    public void setSale_status(int sale_status){
        this.sale_status = sale_status;
    }
    public int getSale_status(){
        return this.sale_status;
    }
    public void setSku_brand(String sku_brand){
        this.sku_brand = sku_brand;
    }
    public String getSku_brand(){
        return this.sku_brand;
    }
    public void setOwner(Owner owner){
        this.owner = owner;
    }
    public Owner getOwner(){
        return this.owner;
    }
    public void setOwner_id(int owner_id){
        this.owner_id = owner_id;
    }
    public int getOwner_id(){
        return this.owner_id;
    }
    public void setPv(int pv){
        this.pv = pv;
    }
    public int getPv(){
        return this.pv;
    }
    public void setEnd_sale_date(String end_sale_date){
        this.end_sale_date = end_sale_date;
    }
    public String getEnd_sale_date(){
        return this.end_sale_date;
    }
    public void setItem_properties(List<Item_properties> item_properties){
        this.item_properties = item_properties;
    }
    public List<Item_properties> getItem_properties(){
        return this.item_properties;
    }
    public void setFineness(double fineness){
        this.fineness = fineness;
    }
    public double getFineness(){
        return this.fineness;
    }

    /**
     * A non-static inner class, so an entry is created with publish.new Item_properties(), and
     * serializing it also writes the hidden reference to its enclosing MyPublish. It has no
     * explicit constructor, so every field starts at 0 or null.
     */
    public class Item_properties implements Serializable {
        private String updated;

        /**
         * The bad and good base grades and priorities share names with ints in MobileProperty, but
         * no code copies values between the two classes.
         */
        private int bad_base_grade;

        private int bad_priority;

        private String created;

        private int good_base_grade;

        private int id;

        private int good_priority;

        /**
         * _property_id, property_grade_id and item_id are plain ints; nothing here compares
         * item_id with the enclosing MyPublish's id.
         */
        private int _property_id;

        private int property_grade_id;

        /**
         * value and value_elaboration are strings set by separate setters, and value_type is
         * another string that is never checked against value.
         */
        private String value;

        private int grade;

        private int item_id;

        private String name;
        
        private String value_type;
        
        private String value_elaboration;

        public void setValue_type(String value_type){
            this.value_type = value_type;
        }
        public String getValue_type(){
            return this.value_type;
        }
        public void setValue_elaboration(String value_elaboration){
            this.value_elaboration = value_elaboration;
        }
        public String getValue_elaboration(){
            return this.value_elaboration;
        }
        public void setUpdated(String updated){
            this.updated = updated;
        }
        public String getUpdated(){
            return this.updated;
        }
        public void setBad_base_grade(int bad_base_grade){
            this.bad_base_grade = bad_base_grade;
        }
        public int getBad_base_grade(){
            return this.bad_base_grade;
        }
        public void setBad_priority(int bad_priority){
            this.bad_priority = bad_priority;
        }
        public int getBad_priority(){
            return this.bad_priority;
        }
        public void setCreated(String created){
            this.created = created;
        }
        public String getCreated(){
            return this.created;
        }
        public void setGood_base_grade(int good_base_grade){
            this.good_base_grade = good_base_grade;
        }
        public int getGood_base_grade(){
            return this.good_base_grade;
        }
        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return this.id;
        }
        public void setGood_priority(int good_priority){
            this.good_priority = good_priority;
        }
        public int getGood_priority(){
            return this.good_priority;
        }
        public void set_property_id(int _property_id){
            this._property_id = _property_id;
        }
        public int get_property_id(){
            return this._property_id;
        }
        public void setProperty_grade_id(int property_grade_id){
            this.property_grade_id = property_grade_id;
        }
        public int getProperty_grade_id(){
            return this.property_grade_id;
        }
        public void setValue(String value){
            this.value = value;
        }
        public String getValue(){
            return this.value;
        }
        public void setGrade(int grade){
            this.grade = grade;
        }
        public int getGrade(){
            return this.grade;
        }
        public void setItem_id(int item_id){
            this.item_id = item_id;
        }
        public int getItem_id(){
            return this.item_id;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }

    }

    /**
     * A non-static inner class with no explicit constructor, so its fields start at 0, false or
     * null. It is created from an existing MyPublish with publish.new Item_communities().
     */
    public class Item_communities implements Serializable {
        private String city;
        private int community_type;

        private String country;

        private String district;

        private int id;

        /**
         * is_disabled is a boolean read through getIs_disabled, whereas is_visual below is an int,
         * so any yes-or-no meaning of is_visual is left to callers.
         */
        private boolean is_disabled;

        private int is_visual;

        /**
         * Latitude and longitude are separate doubles that default to 0.0; nothing here checks
         * their ranges or that both are set together.
         */
        private double main_baidu_latitude;

        private double main_baidu_longitude;

        private String name;

        /**
         * Stored as given and not derived from any item list in this class.
         */
        private int onsale_item_count;

        private String province;

        public void setIs_visual(int is_visual){
            this.is_visual = is_visual;
        }
        public int getIs_visual(){
            return this.is_visual;
        }
        public void setCity(String city){
            this.city = city;
        }
        public String getCity(){
            return this.city;
        }
        public void setCountry(String country){
            this.country = country;
        }
        public String getCountry(){
            return this.country;
        }
        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return this.id;
        }
        public void setMain_baidu_latitude(double main_baidu_latitude){
            this.main_baidu_latitude = main_baidu_latitude;
        }
        public double getMain_baidu_latitude(){
            return this.main_baidu_latitude;
        }
        public void setOnsale_item_count(int onsale_item_count){
            this.onsale_item_count = onsale_item_count;
        }
        public int getOnsale_item_count(){
            return this.onsale_item_count;
        }
        public void setMain_baidu_longitude(double main_baidu_longitude){
            this.main_baidu_longitude = main_baidu_longitude;
        }
        public double getMain_baidu_longitude(){
            return this.main_baidu_longitude;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
        public void setProvince(String province){
            this.province = province;
        }
        public String getProvince(){
            return this.province;
        }
        public void setDistrict(String district){
            this.district = district;
        }
        public String getDistrict(){
            return this.district;
        }
        public void setIs_disabled(boolean is_disabled){
            this.is_disabled = is_disabled;
        }
        public boolean getIs_disabled(){
            return this.is_disabled;
        }
        public void setCommunity_type(int community_type){
            this.community_type = community_type;
        }
        public int getCommunity_type(){
            return this.community_type;
        }

    }

    /**
     * A non-static inner class; like the others, it needs an enclosing MyPublish and has only the
     * implicit no-argument constructor.
     */
    public class Owner implements Serializable {
        private String city;

        private String country;

        private String created;

        /**
         * id and user_id are separate ints, and neither is compared with the outer class's
         * owner_id.
         */
        private int id;

        /**
         * phone_no and photo_address are strings stored unchanged, with no format checks.
         */
        private String phone_no;

        private String photo_address;

        private String province;

        private String updated;

        private int user_id;

        private String username;

        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return this.id;
        }
        public void setPhoto_address(String photo_address){
            this.photo_address = photo_address;
        }
        public String getPhoto_address(){
            return this.photo_address;
        }
        public void setUsername(String username){
            this.username = username;
        }
        public String getUsername(){
            return this.username;
        }
        public void setUpdated(String updated){
            this.updated = updated;
        }
        public String getUpdated(){
            return this.updated;
        }
        public void setCreated(String created){
            this.created = created;
        }
        public String getCreated(){
            return this.created;
        }
        public void setPhone_no(String phone_no){
            this.phone_no = phone_no;
        }
        public String getPhone_no(){
            return this.phone_no;
        }
        public void setProvince(String province){
            this.province = province;
        }
        public String getProvince(){
            return this.province;
        }
        public void setUser_id(int user_id){
            this.user_id = user_id;
        }
        public int getUser_id(){
            return this.user_id;
        }
        public void setCountry(String country){
            this.country = country;
        }
        public String getCountry(){
            return this.country;
        }
        public void setCity(String city){
            this.city = city;
        }
        public String getCity(){
            return this.city;
        }

    }

    /**
     * A non-static inner class that needs an enclosing MyPublish to be constructed; its id field
     * is not tied to the outer sku_id.
     */
    public class Sku implements Serializable {
        private String created;

        private int douban_id;

        private int id;

        private String img;

        /**
         * jd_sku_price, online_retailer_price and original_price are three independent doubles,
         * and none is computed from another.
         */
        private int jd_sku_id;

        private double jd_sku_price;

        /**
         * lv1_cd, lv2_cd and lv3_cd are separate int codes; nothing here enforces any relation
         * between the levels.
         */
        private int lv1_cd;

        private int lv2_cd;

        private int lv3_cd;

        private String name;

        private double online_retailer_price;

        private double original_price;

        /**
         * A string, while the other id fields here are ints, so it can hold non-numeric
         * identifiers.
         */
        private String other_id;

        private String updated;

        public void setOnline_retailer_price(double online_retailer_price){
            this.online_retailer_price = online_retailer_price;
        }
        public double getOnline_retailer_price(){
            return this.online_retailer_price;
        }
        public void setOriginal_price(double original_price){
            this.original_price = original_price;
        }
        public double getOriginal_price(){
            return this.original_price;
        }
        public void setImg(String img){
            this.img = img;
        }
        public String getImg(){
            return this.img;
        }
        public void setDouban_id(int douban_id){
            this.douban_id = douban_id;
        }
        public int getDouban_id(){
            return this.douban_id;
        }
        public void setJd_sku_price(double jd_sku_price){
            this.jd_sku_price = jd_sku_price;
        }
        public double getJd_sku_price(){
            return this.jd_sku_price;
        }
        public void setLv2_cd(int lv2_cd){
            this.lv2_cd = lv2_cd;
        }
        public int getLv2_cd(){
            return this.lv2_cd;
        }
        public void setId(int id){
            this.id = id;
        }
        public int getId(){
            return this.id;
        }
        public void setLv3_cd(int lv3_cd){
            this.lv3_cd = lv3_cd;
        }
        public int getLv3_cd(){
            return this.lv3_cd;
        }
        public void setOther_id(String other_id){
            this.other_id = other_id;
        }
        public String getOther_id(){
            return this.other_id;
        }
        public void setUpdated(String updated){
            this.updated = updated;
        }
        public String getUpdated(){
            return this.updated;
        }
        public void setCreated(String created){
            this.created = created;
        }
        public String getCreated(){
            return this.created;
        }
        public void setJd_sku_id(int jd_sku_id){
            this.jd_sku_id = jd_sku_id;
        }
        public int getJd_sku_id(){
            return this.jd_sku_id;
        }
        public void setName(String name){
            this.name = name;
        }
        public String getName(){
            return this.name;
        }
        public void setLv1_cd(int lv1_cd){
            this.lv1_cd = lv1_cd;
        }
        public int getLv1_cd(){
            return this.lv1_cd;
        }

    }

    /**
     * Concatenates every outer field in declaration order. Strings are wrapped in single quotes
     * and print as 'null' when unset, numbers print bare (a fineness of 0.95 prints fineness=0.95,
     * an unset one 0.0), and lists print through List.toString. Sku, Owner and the list entry
     * classes have no toString override, so they appear in Object's default class-name@hash form.
     */
    @Override
    public String toString() {
        return "MyPublish{" +
                "item_grade=" + item_grade +
                ", item_communities=" + item_communities +
                ", id=" + id +
                ", elaboration='" + elaboration + '\'' +
                ", title='" + title + '\'' +
                ", tradable_community_1_name='" + tradable_community_1_name + '\'' +
                ", updated='" + updated + '\'' +
                ", created='" + created + '\'' +
                ", start_sale_date='" + start_sale_date + '\'' +
                ", sku_id=" + sku_id +
                ", comment_count=" + comment_count +
                ", imgs=" + imgs +
                ", sale_price=" + sale_price +
                ", tradable_community_1_id=" + tradable_community_1_id +
                ", sku=" + sku +
                ", fineness_name='" + fineness_name + '\'' +
                ", sale_status=" + sale_status +
                ", sku_brand='" + sku_brand + '\'' +
                ", owner=" + owner +
                ", owner_id=" + owner_id +
                ", pv=" + pv +
                ", end_sale_date='" + end_sale_date + '\'' +
                ", item_properties=" + item_properties +
                ", fineness=" + fineness +
                '}';
    }
}
