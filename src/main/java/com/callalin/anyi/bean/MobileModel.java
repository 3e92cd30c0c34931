/*
 * Holds the data of one item offered for sale: price, grade and condition, sale dates and status,
 * the seller, the SKU it refers to, three trading community ids with names, images, and lists of
 * graded properties and related users. Every type here is a plain holder. Setters store the
 * argument, and getters return the stored value or the same reference, with no checks and no
 * derived values. Apart from the static UserCustomerProperties, the nested types are inner
 * classes, so each one is created from an existing MobileModel. Nothing keeps the flat id and
 * count fields in step with the nested objects and lists.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

public class MobileModel {

    /**
     * Prices are doubles, so arithmetic on them is binary floating point. Adding 0.1 and 0.2 gives
     * 0.30000000000000004, which matters when totals are compared or shown without rounding.
     */
    private double sale_price;
    /**
     * item_grade and sale_status are bare ints with no constants or range checks in this class.
     * Any int is accepted, and an unset one reads 0.
     */
    private int item_grade;
    private String created;
    private String fineness_name;
    private UserCustomerProperties user_customer_properties;
    private int sale_status;
    /**
     * create_latitude and create_langitude are typed Object rather than a number. Whatever is set
     * comes back unchanged, so a caller must check for null and test the runtime type before using
     * it as a number.
     */
    private Object create_latitude;
    /**
     * The three tradable community ids pair by number with the three name fields and are set
     * separately. Changing tradable_community_2_id leaves tradable_community_2_name as it was. An
     * unset id reads 0 and an unset name reads null.
     */
    private int tradable_community_2_id;
    private int tradable_community_3_id;
    /**
     * comment_count and relied_users_count are stored values, not computed from any list.
     * relied_users_count can read 12 while relied_users holds 3 entries, because nothing here ties
     * them together.
     */
    private int comment_count;
    private String title;
    private String sku_brand;
    private String elaboration;
    private String end_sale_date;
    private String updated;
    private String tradable_community_1_name;
    private String tradable_community_3_name;
    /**
     * The nested sku and the flat sku_id and sku_brand are independent fields. setSku does not
     * touch sku_id, so sku_id and sku.getId() agree only if whoever fills the model sets both.
     */
    private Sku sku;
    private int pv;
    private int relied_users_count;
    /**
     * owner_id is separate from the owner object. Replacing owner does not update owner_id, and
     * neither is compared with Owner.getId() or Owner.getUser_id().
     */
    private int owner_id;
    private Owner owner;
    private String tradable_community_2_name;
    /**
     * fineness and fineness_name are set independently. This class does not derive the name from
     * the number, so the two can describe different conditions.
     */
    private double fineness;
    private int tradable_community_1_id;
    private Object create_langitude;
    private int sku_id;
    /**
     * Sale dates are plain strings. Nothing here parses them or checks that start_sale_date comes
     * before end_sale_date.
     */
    private String start_sale_date;
    private int id;
    /**
     * Each list getter returns the stored list itself, so adding or removing through the returned
     * reference changes this model. Every list is null until its setter runs, and code iterating
     * one must check for null first.
     */
    private List<String> imgs;
    /**
     * Declared with a wildcard, so elements come back as Object. Through this type the list
     * accepts no additions except null.
     */
    private List<?> disadvantages;
    private List<ItemCommunities> item_communities;
    private List<ReliedUsers> relied_users;
    private List<ReliedUsersSample> relied_users_sample;
    private List<Advantages> advantages;
    private List<ItemProperties> item_properties;

    public void setSale_price(double sale_price) {
        this.sale_price = sale_price;
    }
    public double getSale_price() {
        return sale_price;
    }

    public void setItem_grade(int item_grade) {
        this.item_grade = item_grade;
    }
    public int getItem_grade() {
        return item_grade;
    }

    public void setCreated(String created) {
        this.created = created;
    }
    public String getCreated() {
        return created;
    }

    public void setFineness_name(String fineness_name) {
        this.fineness_name = fineness_name;
    }
    public String getFineness_name() {
        return fineness_name;
    }

    public void setUser_customer_properties(UserCustomerProperties user_customer_properties) {
        this.user_customer_properties = user_customer_properties;
    }
    public UserCustomerProperties getUser_customer_properties() {
        return user_customer_properties;
    }

    public void setSale_status(int sale_status) {
        this.sale_status = sale_status;
    }
    public int getSale_status() {
        return sale_status;
    }

    public void setCreate_latitude(Object create_latitude) {
        this.create_latitude = create_latitude;
    }
    public Object getCreate_latitude() {
        return create_latitude;
    }

    public void setTradable_community_2_id(int tradable_community_2_id) {
        this.tradable_community_2_id = tradable_community_2_id;
    }
    public int getTradable_community_2_id() {
        return tradable_community_2_id;
    }

    public void setTradable_community_3_id(int tradable_community_3_id) {
        this.tradable_community_3_id = tradable_community_3_id;
    }
    public int getTradable_community_3_id() {
        return tradable_community_3_id;
    }

    public void setComment_count(int comment_count) {
        this.comment_count = comment_count;
    }
    public int getComment_count() {
        return comment_count;
    }

    public void setTitle(String title) {
        this.title = title;
    }
    public String getTitle() {
        return title;
    }

    public void setSku_brand(String sku_brand) {
        this.sku_brand = sku_brand;
    }
    public String getSku_brand() {
        return sku_brand;
    }

    public void setElaboration(String elaboration) {
        this.elaboration = elaboration;
    }
    public String getElaboration() {
        return elaboration;
    }

    public void setEnd_sale_date(String end_sale_date) {
        this.end_sale_date = end_sale_date;
    }
    public String getEnd_sale_date() {
        return end_sale_date;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }
    public String getUpdated() {
        return updated;
    }

    public void setTradable_community_1_name(String tradable_community_1_name) {
        this.tradable_community_1_name = tradable_community_1_name;
    }
    public String getTradable_community_1_name() {
        return tradable_community_1_name;
    }

    public void setTradable_community_3_name(String tradable_community_3_name) {
        this.tradable_community_3_name = tradable_community_3_name;
    }
    public String getTradable_community_3_name() {
        return tradable_community_3_name;
    }

    public void setSku(Sku sku) {
        this.sku = sku;
    }
    public Sku getSku() {
        return sku;
    }

    public void setPv(int pv) {
        this.pv = pv;
    }
    public int getPv() {
        return pv;
    }

    public void setRelied_users_count(int relied_users_count) {
        this.relied_users_count = relied_users_count;
    }
    public int getRelied_users_count() {
        return relied_users_count;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }
    public int getOwner_id() {
        return owner_id;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }
    public Owner getOwner() {
        return owner;
    }

    public void setTradable_community_2_name(String tradable_community_2_name) {
        this.tradable_community_2_name = tradable_community_2_name;
    }
    public String getTradable_community_2_name() {
        return tradable_community_2_name;
    }

    public void setFineness(double fineness) {
        this.fineness = fineness;
    }
    public double getFineness() {
        return fineness;
    }

    public void setTradable_community_1_id(int tradable_community_1_id) {
        this.tradable_community_1_id = tradable_community_1_id;
    }
    public int getTradable_community_1_id() {
        return tradable_community_1_id;
    }

    public void setCreate_langitude(Object create_langitude) {
        this.create_langitude = create_langitude;
    }
    public Object getCreate_langitude() {
        return create_langitude;
    }

    public void setSku_id(int sku_id) {
        this.sku_id = sku_id;
    }
    public int getSku_id() {
        return sku_id;
    }

    public void setStart_sale_date(String start_sale_date) {
        this.start_sale_date = start_sale_date;
    }
    public String getStart_sale_date() {
        return start_sale_date;
    }

    public void setId(int id) {
        this.id = id;
    }
    public int getId() {
        return id;
    }

    public void setImgs(List<String> imgs) {
        this.imgs = imgs;
    }
    public List<String> getImgs() {
        return imgs;
    }

    public void setDisadvantages(List<?> disadvantages) {
        this.disadvantages = disadvantages;
    }
    public List<?> getDisadvantages() {
        return disadvantages;
    }

    public void setItem_communities(List<ItemCommunities> item_communities) {
        this.item_communities = item_communities;
    }
    public List<ItemCommunities> getItem_communities() {
        return item_communities;
    }

    public void setRelied_users(List<ReliedUsers> relied_users) {
        this.relied_users = relied_users;
    }
    public List<ReliedUsers> getRelied_users() {
        return relied_users;
    }

    public void setRelied_users_sample(List<ReliedUsersSample> relied_users_sample) {
        this.relied_users_sample = relied_users_sample;
    }
    public List<ReliedUsersSample> getRelied_users_sample() {
        return relied_users_sample;
    }

    public void setAdvantages(List<Advantages> advantages) {
        this.advantages = advantages;
    }
    public List<Advantages> getAdvantages() {
        return advantages;
    }

    public void setItem_properties(List<ItemProperties> item_properties) {
        this.item_properties = item_properties;
    }
    public List<ItemProperties> getItem_properties() {
        return item_properties;
    }

    /**
     * The other nested types are non-static inner classes. Each instance needs an enclosing
     * MobileModel to be created, as in model.new Sku(), and it keeps a reference to that enclosing
     * object. This one is static, so it serializes without its MobileModel.
     */
    public static class UserCustomerProperties implements Serializable {
        /**
         * Public and mutable with no accessors, so any holder of the object can read or replace it
         * directly. The content is kept as a single String and not parsed here.
         */
        public String rawJson;
    }

    /**
     * Seller profile held by the owner field. It has the same profile and location fields as
     * ReliedUsers and ReliedUsersSample, plus phone_no and email. The three are unrelated types,
     * so moving data between them means copying field by field.
     */
    public class Owner {

        private String phone_no;
        private String username;
        private String email;
        private String created;
        private String photo_address;
        private String country;
        private String updated;
        /**
         * id and user_id are separate ints, each 0 until set. Nothing here requires them to match
         * each other or the enclosing model's owner_id.
         */
        private int id;
        private String city;
        private int user_id;
        private String province;

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }
        public String getPhone_no() {
            return phone_no;
        }

        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }

        public void setEmail(String email) {
            this.email = email;
        }
        public String getEmail() {
            return email;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }
        public String getPhoto_address() {
            return photo_address;
        }

        public void setCountry(String country) {
            this.country = country;
        }
        public String getCountry() {
            return country;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }

    }

    /**
     * SKU record held by the sku field. Its own id is independent of the enclosing model's sku_id.
     */
    public class Sku {

        private String img;
        private String created;
        /**
         * jd_sku_price and original_price are doubles, but their setters take int. Java widens the
         * argument, so a value passed as 1999 is stored as 1999.0 and never carries a fraction.
         * online_retailer_price has a double setter and keeps fractions.
         */
        private double jd_sku_price;
        private double original_price;
        private int skulv_id;
        private int lv3_cd;
        private int lv2_cd;
        private int lv1_cd;
        private String name;
        private double online_retailer_price;
        /**
         * other_id is the only identifier in Sku held as text. It is neither parsed nor compared
         * with the int ids.
         */
        private String other_id;
        private int douban_id;
        private String updated;
        private int id;
        private int jd_sku_id;

        public void setImg(String img) {
            this.img = img;
        }
        public String getImg() {
            return img;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

        /**
         * The int parameter is widened to double on assignment. A caller holding a fractional
         * price must convert it to int, losing the fraction, before calling this.
         */
        public void setJd_sku_price(int jd_sku_price) {
            this.jd_sku_price = jd_sku_price;
        }
        public double getJd_sku_price() {
            return jd_sku_price;
        }

        public void setOriginal_price(int original_price) {
            this.original_price = original_price;
        }
        public double getOriginal_price() {
            return original_price;
        }

        public void setSkulv_id(int skulv_id) {
            this.skulv_id = skulv_id;
        }
        public int getSkulv_id() {
            return skulv_id;
        }

        public void setLv3_cd(int lv3_cd) {
            this.lv3_cd = lv3_cd;
        }
        public int getLv3_cd() {
            return lv3_cd;
        }

        public void setLv2_cd(int lv2_cd) {
            this.lv2_cd = lv2_cd;
        }
        public int getLv2_cd() {
            return lv2_cd;
        }

        public void setLv1_cd(int lv1_cd) {
            this.lv1_cd = lv1_cd;
        }
        public int getLv1_cd() {
            return lv1_cd;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setOnline_retailer_price(double online_retailer_price) {
            this.online_retailer_price = online_retailer_price;
        }
        public double getOnline_retailer_price() {
            return online_retailer_price;
        }

        public void setOther_id(String other_id) {
            this.other_id = other_id;
        }
        public String getOther_id() {
            return other_id;
        }

        public void setDouban_id(int douban_id) {
            this.douban_id = douban_id;
        }
        public int getDouban_id() {
            return douban_id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setJd_sku_id(int jd_sku_id) {
            this.jd_sku_id = jd_sku_id;
        }
        public int getJd_sku_id() {
            return jd_sku_id;
        }

    }

    /**
     * Element type of relied_users_sample. It has the same fields as ReliedUsers but is a separate
     * type, so its entries cannot be placed in relied_users. The sample and full lists are set
     * independently, and nothing checks that sample entries also appear in the full list.
     */
    public class ReliedUsersSample {

        private String username;
        private String created;
        private String photo_address;
        private String country;
        private String updated;
        private int id;
        private String city;
        private int user_id;
        private String province;

        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }
        public String getPhoto_address() {
            return photo_address;
        }

        public void setCountry(String country) {
            this.country = country;
        }
        public String getCountry() {
            return country;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }
    }

    /**
     * Element type of relied_users. As in Owner, id and user_id are separate values that nothing
     * here links.
     */
    public class ReliedUsers {

        private String username;
        private String created;
        private String photo_address;
        private String country;
        private String updated;
        private int id;
        private String city;
        private int user_id;
        private String province;

        public void setUsername(String username) {
            this.username = username;
        }
        public String getUsername() {
            return username;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }
        public String getPhoto_address() {
            return photo_address;
        }

        public void setCountry(String country) {
            this.country = country;
        }
        public String getCountry() {
            return country;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setCity(String city) {
            this.city = city;
        }
        public String getCity() {
            return city;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }
        public int getUser_id() {
            return user_id;
        }

        public void setProvince(String province) {
            this.province = province;
        }
        public String getProvince() {
            return province;
        }
    }

    /**
     * Element type of item_communities. This list is separate from the three tradable_community id
     * and name fields, and nothing keeps them consistent or limits the list to three entries.
     */
    public class ItemCommunities {

        private int id;
        private String name;

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

    }

    /**
     * Element type of item_properties. Advantages declares exactly the same fields and accessors,
     * but as a distinct type its objects cannot go into item_properties. A property present in
     * both lists is therefore two separate objects whose values must be kept in sync by the
     * caller.
     */
    public class ItemProperties {

        private int id;
        /**
         * The good and bad priority and base grade fields, like grade, are plain ints with no
         * range check. An unset one reads 0, which cannot be told apart from a real 0.
         */
        private int good_priority;
        private int bad_base_grade;
        private String value;
        private int grade;
        private String name;
        private int good_base_grade;
        private String value_elaboration;
        private int _property_id;
        /**
         * value is held as a String whatever value_type contains. Nothing in this class reads
         * value_type or converts value, so any parsing falls to the caller.
         */
        private String value_type;
        private String updated;
        private int bad_priority;
        private int property_grade_id;
        /**
         * item_id is stored on each entry and is never checked against the enclosing model's id.
         */
        private int item_id;
        private String created;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public int getGood_priority() {
            return good_priority;
        }

        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }

        public void setValue(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
        public int getGrade() {
            return grade;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }

        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }

        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public int get_property_id() {
            return _property_id;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public String getValue_type() {
            return value_type;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public int getBad_priority() {
            return bad_priority;
        }

        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public int getItem_id() {
            return item_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

    }

    /**
     * Element type of advantages, mirroring ItemProperties field for field. Changing a grade here
     * does not affect an ItemProperties entry with the same id.
     */
    public class Advantages {

        private int id;
        private int good_priority;
        private int bad_base_grade;
        private String value;
        private int grade;
        private String name;
        private int good_base_grade;
        private String value_elaboration;
        private int _property_id;
        private String value_type;
        private String updated;
        private int bad_priority;
        private int property_grade_id;
        private int item_id;
        private String created;

        public void setId(int id) {
            this.id = id;
        }
        public int getId() {
            return id;
        }

        public void setGood_priority(int good_priority) {
            this.good_priority = good_priority;
        }
        public int getGood_priority() {
            return good_priority;
        }

        public void setBad_base_grade(int bad_base_grade) {
            this.bad_base_grade = bad_base_grade;
        }
        public int getBad_base_grade() {
            return bad_base_grade;
        }

        public void setValue(String value) {
            this.value = value;
        }
        public String getValue() {
            return value;
        }

        public void setGrade(int grade) {
            this.grade = grade;
        }
        public int getGrade() {
            return grade;
        }

        public void setName(String name) {
            this.name = name;
        }
        public String getName() {
            return name;
        }

        public void setGood_base_grade(int good_base_grade) {
            this.good_base_grade = good_base_grade;
        }
        public int getGood_base_grade() {
            return good_base_grade;
        }

        public void setValue_elaboration(String value_elaboration) {
            this.value_elaboration = value_elaboration;
        }
        public String getValue_elaboration() {
            return value_elaboration;
        }

        public void set_property_id(int _property_id) {
            this._property_id = _property_id;
        }
        public int get_property_id() {
            return _property_id;
        }

        public void setValue_type(String value_type) {
            this.value_type = value_type;
        }
        public String getValue_type() {
            return value_type;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }
        public String getUpdated() {
            return updated;
        }

        public void setBad_priority(int bad_priority) {
            this.bad_priority = bad_priority;
        }
        public int getBad_priority() {
            return bad_priority;
        }

        public void setProperty_grade_id(int property_grade_id) {
            this.property_grade_id = property_grade_id;
        }
        public int getProperty_grade_id() {
            return property_grade_id;
        }

        /**
         * As in ItemProperties, item_id is not compared with the enclosing model's id.
         */
        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }
        public int getItem_id() {
            return item_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }
        public String getCreated() {
            return created;
        }

    }

}
