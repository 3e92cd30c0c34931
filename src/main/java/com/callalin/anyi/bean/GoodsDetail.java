/*
 * Holds one goods-detail record as a tree of plain mutable beans: GoodsDetail wraps a single Item,
 * and Item holds scalar values, one Sku, one Owner, two grouped property containers and several
 * lists of property and user records. No method computes, checks or converts anything; each setter
 * stores its argument in the matching field and each getter returns that field unchanged. Nested
 * objects and lists are kept by reference, so whoever fills the tree and whoever reads it share
 * the same instances. No call order is required; any field never set keeps its Java default of 0,
 * 0.0 or null.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Implements Serializable, as do Item and the types nested under it. Java serialization of an
 * instance still depends on the runtime objects held in its List and Object fields being
 * serializable. No serialVersionUID is declared, so the
 * runtime derives one from the class shape. Adding, removing or retyping a field then makes bytes
 * written earlier unreadable.
 */
public class GoodsDetail implements Serializable {

    /**
     * The wrapper's only state. It stays null until setItem runs, so getItem on a fresh
     * GoodsDetail returns null and a chained call such as getItem().getTitle() throws
     * NullPointerException unless the result is checked first.
     */
    private Item item;

    /**
     * Stores the reference as given, null included, without copying. Later changes made through
     * the caller's own Item reference are therefore visible through getItem, and the reverse holds
     * too.
     */
    public void setItem(Item item) {
        this.item = item;
    }

    public Item getItem() {
        return item;
    }

    /**
     * No constructor is declared, so the compiler supplies a public no-argument one and every
     * field starts at its default. As a static nested class its binary name is GoodsDetail$Item,
     * which is what Java serialization records; renaming or moving it makes earlier bytes
     * unreadable. Equality is Object's identity test, because no equals or hashCode is declared.
     * The fields are plain and not volatile and nothing locks, so an Item filled on one thread and
     * read on another needs the caller to hand it over through synchronization.
     */
    public static class Item implements Serializable {

        /**
         * Kept apart from the sku object below, and nothing compares the two. For example, sku_id
         * can be 12 while getSku().getId() returns 0 because that Sku's id was never set.
         */
        private int sku_id;
        /**
         * The three community levels are stored as separate id and name pairs (the _1_, _2_ and
         * _3_ fields). Each of the six is set on its own; nothing ties a name to its id or
         * requires lower levels to be set before higher ones.
         */
        private String tradable_community_2_name;
        /**
         * An independent count that is not derived from relied_users or relied_users_sample. It
         * can be 40 while either list holds three entries or is null, and setting a list never
         * updates it.
         */
        private int relied_users_count;
        private Sku sku;
        /**
         * A binary double, so a price such as 19.9 is held as the nearest representable value.
         * Sums can drift in the last digits (0.1 + 0.2 gives 0.30000000000000004), and testing
         * prices with == can fail where the decimal values look equal.
         */
        private double sale_price;
        private int tradable_community_2_id;
        /**
         * created and updated are kept as raw text with no parsing or format check. Comparing two
         * of them with compareTo orders characters, not instants: "10" sorts before "9" unless
         * every value has the same fixed-width layout.
         */
        private String created;
        /**
         * A stored number only; no list of comments exists in this class for it to count, and
         * nothing keeps it in step with anything else.
         */
        private int comment_count;
        /**
         * pv and item_grade accept any int, negatives included; nothing clamps them or checks a
         * range.
         */
        private int pv;
        private int item_grade;
        private String updated;
        private int tradable_community_3_id;
        private String title;
        private String sku_brand;
        /**
         * The record's own id, separate from sku_id and owner_id. All three are plain ints with no
         * link between them, and an unset one reads as 0.
         */
        private int id;
        private String elaboration;
        /**
         * Both sale-date fields are free text. Nothing checks that either is set or that
         * end_sale_date comes after start_sale_date.
         */
        private String start_sale_date;
        private String tradable_community_3_name;
        private String tradable_community_1_name;
        /**
         * fineness_name and the numeric fineness below are set separately. Neither is computed
         * from the other, so a name can sit beside a fineness of 0.0 that was never set.
         */
        private String fineness_name;
        private double fineness;
        private String end_sale_date;
        /**
         * Any int is accepted and no set of allowed values is declared here, so whatever meaning
         * each number carries lives entirely in the code that reads it.
         */
        private int sale_status;
        private int tradable_community_1_id;
        /**
         * Not kept in step with the owner object. setOwner does not update owner_id and
         * setOwner_id does not touch owner, so the two can name different records.
         */
        private int owner_id;
        /**
         * grouped_item_properties, grouped_item_properties_v2 and item_properties each hold
         * property records of the same field shape. Nothing copies between them, so filling one
         * leaves the others null.
         */
        private GroupedItemProperties grouped_item_properties;
        /**
         * Typed as Object, so the setter accepts any value and the getter hands back Object. A
         * caller must test with instanceof or cast, and a cast that does not match the runtime
         * type fails at the call site; for example, a stored String "31.2" cast to Double throws
         * ClassCastException. create_langitude below behaves the same way.
         */
        private Object create_latitude;
        private Object create_langitude;
        private Owner owner;
        /**
         * Kept in the order and form of the List passed in. A null list and an empty list are
         * different states here, and callers iterating over it must handle the null case.
         */
        private List<String> imgs;
        /**
         * Disadvantages and Advantages have identical fields but are unrelated classes. A
         * Disadvantages record cannot go into the advantages list without being copied field by
         * field into a new Advantages.
         */
        private List<Disadvantages> disadvantages;
        private List<Advantages> advantages;
        private List<ItemCommunities> item_communities;
        /**
         * ReliedUsers and ReliedUsersSample share one field layout but are distinct types, so an
         * element of relied_users_sample is never by type a member of relied_users. Moving a
         * record between the lists means building a new object.
         */
        private List<ReliedUsers> relied_users;
        private List<ReliedUsersSample> relied_users_sample;
        /**
         * ItemProperties has the same fifteen fields as the grouped property classes but is a
         * separate type, so its entries cannot be placed in those lists or read through their
         * types.
         */
        private List<ItemProperties> item_properties;
        private GroupedItemPropertiesV2 grouped_item_properties_v2;

        public void setSku_id(int sku_id) {
            this.sku_id = sku_id;
        }

        public void setTradable_community_2_name(String tradable_community_2_name) {
            this.tradable_community_2_name = tradable_community_2_name;
        }

        public void setRelied_users_count(int relied_users_count) {
            this.relied_users_count = relied_users_count;
        }

        /**
         * Replaces the Sku reference and nothing else; sku_id keeps whatever it held before.
         * Passing null clears the reference, and later getSku calls return null.
         */
        public void setSku(Sku sku) {
            this.sku = sku;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setTradable_community_2_id(int tradable_community_2_id) {
            this.tradable_community_2_id = tradable_community_2_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setComment_count(int comment_count) {
            this.comment_count = comment_count;
        }

        public void setPv(int pv) {
            this.pv = pv;
        }

        public void setItem_grade(int item_grade) {
            this.item_grade = item_grade;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setTradable_community_3_id(int tradable_community_3_id) {
            this.tradable_community_3_id = tradable_community_3_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setSku_brand(String sku_brand) {
            this.sku_brand = sku_brand;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setStart_sale_date(String start_sale_date) {
            this.start_sale_date = start_sale_date;
        }

        public void setTradable_community_3_name(String tradable_community_3_name) {
            this.tradable_community_3_name = tradable_community_3_name;
        }

        public void setTradable_community_1_name(String tradable_community_1_name) {
            this.tradable_community_1_name = tradable_community_1_name;
        }

        public void setFineness_name(String fineness_name) {
            this.fineness_name = fineness_name;
        }

        public void setFineness(double fineness) {
            this.fineness = fineness;
        }

        public void setEnd_sale_date(String end_sale_date) {
            this.end_sale_date = end_sale_date;
        }

        public void setGrouped_item_properties_v2(GroupedItemPropertiesV2 grouped_item_properties_v2) {
            this.grouped_item_properties_v2 = grouped_item_properties_v2;
        }

        public void setSale_status(int sale_status) {
            this.sale_status = sale_status;
        }

        public void setTradable_community_1_id(int tradable_community_1_id) {
            this.tradable_community_1_id = tradable_community_1_id;
        }

        public void setOwner_id(int owner_id) {
            this.owner_id = owner_id;
        }

        public void setGrouped_item_properties(GroupedItemProperties grouped_item_properties) {
            this.grouped_item_properties = grouped_item_properties;
        }

        /**
         * Stores the value exactly as passed, with no conversion. A String stays a String and a
         * Double stays a Double, so readers see whichever runtime type the writer chose.
         */
        public void setCreate_latitude(Object create_latitude) {
            this.create_latitude = create_latitude;
        }

        public void setCreate_langitude(Object create_langitude) {
            this.create_langitude = create_langitude;
        }

        public void setOwner(Owner owner) {
            this.owner = owner;
        }

        /**
         * Keeps the caller's list object itself. If the caller later clears or adds to that list,
         * getRelied_users_sample reflects the change, and relied_users_count stays as it was.
         */
        public void setRelied_users_sample(List<ReliedUsersSample> relied_users_sample) {
            this.relied_users_sample = relied_users_sample;
        }

        /**
         * Stores the list reference. A list built with Arrays.asList or an unmodifiable factory
         * will still throw on add or remove when reached through getImgs, because the same object
         * is handed back.
         */
        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public void setDisadvantages(List<Disadvantages> disadvantages) {
            this.disadvantages = disadvantages;
        }

        public void setAdvantages(List<Advantages> advantages) {
            this.advantages = advantages;
        }

        public void setItem_communities(List<ItemCommunities> item_communities) {
            this.item_communities = item_communities;
        }

        public void setRelied_users(List<ReliedUsers> relied_users) {
            this.relied_users = relied_users;
        }

        public void setItem_properties(List<ItemProperties> item_properties) {
            this.item_properties = item_properties;
        }

        /**
         * A primitive int cannot express absence: 0 comes back both when sku_id was never set and
         * when it was set to 0 explicitly, and nothing here tells the two cases apart.
         */
        public int getSku_id() {
            return sku_id;
        }

        public String getTradable_community_2_name() {
            return tradable_community_2_name;
        }

        public int getRelied_users_count() {
            return relied_users_count;
        }

        /**
         * Returns null until setSku has run, or after setSku(null); callers reaching into the Sku
         * must check first.
         */
        public Sku getSku() {
            return sku;
        }

        /**
         * Returns 0.0 when never set, the same value as an explicit zero price.
         */
        public double getSale_price() {
            return sale_price;
        }

        public int getTradable_community_2_id() {
            return tradable_community_2_id;
        }

        public String getCreated() {
            return created;
        }

        public int getComment_count() {
            return comment_count;
        }

        public int getPv() {
            return pv;
        }

        public int getItem_grade() {
            return item_grade;
        }

        public String getUpdated() {
            return updated;
        }

        public int getTradable_community_3_id() {
            return tradable_community_3_id;
        }

        public String getTitle() {
            return title;
        }

        public String getSku_brand() {
            return sku_brand;
        }

        public int getId() {
            return id;
        }

        public String getElaboration() {
            return elaboration;
        }

        public String getStart_sale_date() {
            return start_sale_date;
        }

        public String getTradable_community_3_name() {
            return tradable_community_3_name;
        }

        public String getTradable_community_1_name() {
            return tradable_community_1_name;
        }

        public String getFineness_name() {
            return fineness_name;
        }

        public double getFineness() {
            return fineness;
        }

        public String getEnd_sale_date() {
            return end_sale_date;
        }

        /**
         * Null until the V2 container is set, whether or not grouped_item_properties holds data.
         */
        public GroupedItemPropertiesV2 getGrouped_item_properties_v2() {
            return grouped_item_properties_v2;
        }

        public int getSale_status() {
            return sale_status;
        }

        public int getTradable_community_1_id() {
            return tradable_community_1_id;
        }

        public int getOwner_id() {
            return owner_id;
        }

        public GroupedItemProperties getGrouped_item_properties() {
            return grouped_item_properties;
        }

        /**
         * Returns the stored Object with no conversion; see the field for what callers must do
         * before using it as a number.
         */
        public Object getCreate_latitude() {
            return create_latitude;
        }

        public Object getCreate_langitude() {
            return create_langitude;
        }

        public Owner getOwner() {
            return owner;
        }

        /**
         * Returns the list object held in the field, not a copy or read-only view. Adding to or
         * removing from it changes this Item's state directly.
         */
        public List<ReliedUsersSample> getRelied_users_sample() {
            return relied_users_sample;
        }

        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Same reference rule as the other list getters: the returned list is the one stored by
         * setDisadvantages, or null.
         */
        public List<Disadvantages> getDisadvantages() {
            return disadvantages;
        }

        public List<Advantages> getAdvantages() {
            return advantages;
        }

        public List<ItemCommunities> getItem_communities() {
            return item_communities;
        }

        public List<ReliedUsers> getRelied_users() {
            return relied_users;
        }

        public List<ItemProperties> getItem_properties() {
            return item_properties;
        }

        /**
         * Implements Serializable. The three price fields are independent doubles with no
         * relation enforced among them, and original_price can receive only whole numbers through
         * its setter.
         */
        public static class Sku implements Serializable {

            /**
             * Stored as given with no check on form; null until set.
             */
            private String img;
            /**
             * lv1_cd, lv2_cd and lv3_cd are three separate ints. Nothing orders them or requires
             * one to be set before another, and each reads 0 until set.
             */
            private int lv1_cd;
            /**
             * The Sku's own id. Item.sku_id is kept separately and is never compared with it.
             */
            private int id;
            private int lv2_cd;
            private String name;
            private String updated;
            /**
             * Held as a double, but setOriginal_price takes an int. Every int widens to double
             * exactly, so 250 reads back as 250.0 and even Integer.MAX_VALUE returns as
             * 2.147483647E9 with no rounding.
             */
            private double original_price;
            /**
             * douban_id and jd_sku_id are plain ints taken as given; both read 0 when unset, the
             * same as an explicit 0.
             */
            private int douban_id;
            private int jd_sku_id;
            private int lv3_cd;
            /**
             * Unlike original_price, this field and jd_sku_price have double setters, so a value
             * such as 99.5 is stored as passed.
             */
            private double online_retailer_price;
            private double jd_sku_price;
            private String created;
            /**
             * skulv_id is an int while other_id is a String. Text keeps leading zeros, so "007"
             * stays "007", whereas the same digits in an int field would read back as 7.
             */
            private int skulv_id;
            private String other_id;

            public void setImg(String img) {
                this.img = img;
            }

            public void setLv1_cd(int lv1_cd) {
                this.lv1_cd = lv1_cd;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setLv2_cd(int lv2_cd) {
                this.lv2_cd = lv2_cd;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            /**
             * The int argument widens to double on assignment; getOriginal_price then returns that
             * double.
             */
            public void setOriginal_price(int original_price) {
                this.original_price = original_price;
            }

            public void setDouban_id(int douban_id) {
                this.douban_id = douban_id;
            }

            public void setJd_sku_id(int jd_sku_id) {
                this.jd_sku_id = jd_sku_id;
            }

            public void setLv3_cd(int lv3_cd) {
                this.lv3_cd = lv3_cd;
            }

            public void setOnline_retailer_price(double online_retailer_price) {
                this.online_retailer_price = online_retailer_price;
            }

            public void setJd_sku_price(double jd_sku_price) {
                this.jd_sku_price = jd_sku_price;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setSkulv_id(int skulv_id) {
                this.skulv_id = skulv_id;
            }

            public void setOther_id(String other_id) {
                this.other_id = other_id;
            }

            /**
             * Returns null until setImg runs.
             */
            public String getImg() {
                return img;
            }

            public int getLv1_cd() {
                return lv1_cd;
            }

            public int getId() {
                return id;
            }

            public int getLv2_cd() {
                return lv2_cd;
            }

            public String getName() {
                return name;
            }

            public String getUpdated() {
                return updated;
            }

            /**
             * Returns the widened double, so a value set as 120 comes back as 120.0.
             */
            public double getOriginal_price() {
                return original_price;
            }

            public int getDouban_id() {
                return douban_id;
            }

            public int getJd_sku_id() {
                return jd_sku_id;
            }

            public int getLv3_cd() {
                return lv3_cd;
            }

            public double getOnline_retailer_price() {
                return online_retailer_price;
            }

            public double getJd_sku_price() {
                return jd_sku_price;
            }

            public String getCreated() {
                return created;
            }

            public int getSkulv_id() {
                return skulv_id;
            }

            public String getOther_id() {
                return other_id;
            }
        }

        /**
         * Like GroupedItemProperties, this type and its Addition and Basic elements implement
         * Serializable, so it can be serialized on its own. As a static nested class it carries no
         * reference to the enclosing Item. Whether a given instance serializes also depends on the
         * List implementations handed to the setters, since the fields are typed only as the List
         * interface. With no serialVersionUID declared, any field change alters the derived one.
         */
        public static class GroupedItemPropertiesV2 implements Serializable {
            /**
             * addition and basic hold element classes with identical fields but no shared type. A
             * Basic cannot be placed in the addition list without copying its values into a new
             * Addition.
             */
            private List<Addition> addition;

            private List<Basic> basic;

            /**
             * Stores the list reference, so the caller and this object share one list from then
             * on.
             */
            public void setAddition(List<Addition> addition) {
                this.addition = addition;
            }

            public void setBasic(List<Basic> basic) {
                this.basic = basic;
            }

            /**
             * Null before setAddition, otherwise the same list that was passed in.
             */
            public List<Addition> getAddition() {
                return addition;
            }

            public List<Basic> getBasic() {
                return basic;
            }

            /**
             * Equality is Object's identity test because no equals or hashCode is declared. For
             * example, addition.contains(x) returns false for an x built separately with the same
             * fifteen values; only the instance already in the list matches.
             */
            public static class Addition implements Serializable{

                /**
                 * id, item_id, _property_id and property_grade_id are four separate ints with no
                 * link among them. item_id is not checked against the enclosing Item's id, so an
                 * entry with item_id 7 can sit under an Item whose id is 9.
                 */
                private int id;
                private String name;
                private int property_grade_id;
                /**
                 * value_type and value are both kept as text. Nothing here reads value_type to
                 * parse or check value, so value stays a String whatever value_type says.
                 */
                private String value_type;
                private String value;
                private int _property_id;
                private String created;
                /**
                 * good_priority, bad_priority, grade, good_base_grade and bad_base_grade take any
                 * int with no range or relation enforced. For example, grade 5 beside
                 * good_base_grade 3 and bad_base_grade 8 is stored exactly as given.
                 */
                private int good_priority;
                private int bad_priority;
                /**
                 * Kept apart from value, and either may be null independently of the other.
                 */
                private String value_elaboration;
                private int grade;
                private String updated;
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                /**
                 * Named after the field _property_id with its leading underscore kept, so the pair
                 * is set_property_id and get_property_id.
                 */
                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 when never set, the same as an explicit 0.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }

            /**
             * Same fifteen fields as Addition, but a separate class with no conversion between
             * them, so code written for one type does not accept the other.
             */
            public static class Basic implements Serializable{

                private int id;
                private String name;
                private int property_grade_id;
                private String value_type;
                private String value;
                private int _property_id;
                private String created;
                private int good_priority;
                private int bad_priority;
                private String value_elaboration;
                private int grade;
                private String updated;
                /**
                 * Like Addition's, this item_id is never checked against the Item that holds the
                 * V2 container.
                 */
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                /**
                 * Plain assignment: no range check, so a negative or zero id is stored as given.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 until setId runs.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                /**
                 * Returns the stored text unchanged, whatever getValue_type reports.
                 */
                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }
        }

        /**
         * Like GroupedItemPropertiesV2, this class and its element types implement
         * Serializable. Each of the four lists is independent and null until set.
         */
        public static class GroupedItemProperties implements Serializable {
            /**
             * The four lists hold four distinct element classes with the same fields. A Warranty
             * cannot be put in the edition list, and a method that takes List<Edition> will not
             * accept List<Warranty>.
             */
            private List<ExtraInfo> extra_info;
            private List<BasicInfo> basic_info;
            private List<Warranty> warranty;
            private List<Edition> edition;

            /**
             * Stores the caller's list by reference; later changes through either reference are
             * visible through the other.
             */
            public void setExtra_info(List<ExtraInfo> extra_info) {
                this.extra_info = extra_info;
            }

            public void setBasic_info(List<BasicInfo> basic_info) {
                this.basic_info = basic_info;
            }

            public void setWarranty(List<Warranty> warranty) {
                this.warranty = warranty;
            }

            public void setEdition(List<Edition> edition) {
                this.edition = edition;
            }

            /**
             * Returns the stored list itself, or null before setExtra_info runs.
             */
            public List<ExtraInfo> getExtra_info() {
                return extra_info;
            }

            public List<BasicInfo> getBasic_info() {
                return basic_info;
            }

            public List<Warranty> getWarranty() {
                return warranty;
            }

            public List<Edition> getEdition() {
                return edition;
            }

            /**
             * Same fifteen-field shape as the other property types, serializable, and with no
             * equals or hashCode, so equal-looking entries compare unequal.
             */
            public static class Edition implements Serializable {

                private int id;
                private String name;
                private int property_grade_id;
                private String value_type;
                private String value;
                /**
                 * A separate int with no link to property_grade_id or id; it reads 0 until set.
                 */
                private int _property_id;
                private String created;
                private int good_priority;
                private int bad_priority;
                private String value_elaboration;
                private int grade;
                private String updated;
                /**
                 * Not checked against the enclosing Item's id; any int is stored.
                 */
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                /**
                 * Plain assignment with no uniqueness check, so two Edition entries in one list
                 * can carry the same id.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 when never set, indistinguishable from an explicit 0.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }

            /**
             * Same fifteen fields as Edition but an unrelated class with no common supertype, so a
             * method taking Edition cannot take a Warranty, and moving values between them means
             * copying each field. Its equality is identity, as for Edition.
             */
            public static class Warranty implements Serializable {

                private int id;
                private String name;
                private int property_grade_id;
                private String value_type;
                private String value;
                private int _property_id;
                private String created;
                private int good_priority;
                private int bad_priority;
                private String value_elaboration;
                /**
                 * Any int, negatives included; nothing clamps it or relates it to the base grades.
                 */
                private int grade;
                private String updated;
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                /**
                 * Plain assignment with no check that ids are unique within the warranty list.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 until setId runs.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }

            /**
             * Same shape as Edition. The V2 counterpart is Basic, and like this class it is
             * serializable.
             */
            public static class BasicInfo implements Serializable {

                private int id;
                private String name;
                private int property_grade_id;
                private String value_type;
                /**
                 * Free text kept as given; nothing checks it against value_type.
                 */
                private String value;
                private int _property_id;
                private String created;
                private int good_priority;
                private int bad_priority;
                private String value_elaboration;
                private int grade;
                private String updated;
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                /**
                 * Plain assignment; duplicate ids within one basic_info list are accepted.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 when never set.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }

            /**
             * Same shape as Edition. The V2 counterpart is Addition, and like this class it is
             * serializable.
             */
            public static class ExtraInfo implements Serializable {

                private int id;
                private String name;
                private int property_grade_id;
                private String value_type;
                private String value;
                private int _property_id;
                /**
                 * Kept as raw text like the other created fields; no parsing happens, so
                 * comparisons between entries are character comparisons.
                 */
                private String created;
                private int good_priority;
                private int bad_priority;
                private String value_elaboration;
                private int grade;
                private String updated;
                private int item_id;
                private int bad_base_grade;
                private int good_base_grade;

                /**
                 * Plain assignment with no uniqueness check within the extra_info list.
                 */
                public void setId(int id) {
                    this.id = id;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setProperty_grade_id(int property_grade_id) {
                    this.property_grade_id = property_grade_id;
                }

                public void setValue_type(String value_type) {
                    this.value_type = value_type;
                }

                public void setValue(String value) {
                    this.value = value;
                }

                public void set_property_id(int _property_id) {
                    this._property_id = _property_id;
                }

                public void setCreated(String created) {
                    this.created = created;
                }

                public void setGood_priority(int good_priority) {
                    this.good_priority = good_priority;
                }

                public void setBad_priority(int bad_priority) {
                    this.bad_priority = bad_priority;
                }

                public void setValue_elaboration(String value_elaboration) {
                    this.value_elaboration = value_elaboration;
                }

                public void setGrade(int grade) {
                    this.grade = grade;
                }

                public void setUpdated(String updated) {
                    this.updated = updated;
                }

                public void setItem_id(int item_id) {
                    this.item_id = item_id;
                }

                public void setBad_base_grade(int bad_base_grade) {
                    this.bad_base_grade = bad_base_grade;
                }

                public void setGood_base_grade(int good_base_grade) {
                    this.good_base_grade = good_base_grade;
                }

                /**
                 * Returns 0 until setId runs.
                 */
                public int getId() {
                    return id;
                }

                public String getName() {
                    return name;
                }

                public int getProperty_grade_id() {
                    return property_grade_id;
                }

                public String getValue_type() {
                    return value_type;
                }

                public String getValue() {
                    return value;
                }

                public int get_property_id() {
                    return _property_id;
                }

                public String getCreated() {
                    return created;
                }

                public int getGood_priority() {
                    return good_priority;
                }

                public int getBad_priority() {
                    return bad_priority;
                }

                public String getValue_elaboration() {
                    return value_elaboration;
                }

                public int getGrade() {
                    return grade;
                }

                public String getUpdated() {
                    return updated;
                }

                public int getItem_id() {
                    return item_id;
                }

                public int getBad_base_grade() {
                    return bad_base_grade;
                }

                public int getGood_base_grade() {
                    return good_base_grade;
                }
            }
        }

        /**
         * Its id and user_id are two separate ints, and Item.owner_id is compared with neither.
         * Here created is a String, while ReliedUsers and ReliedUsersSample type created as
         * Object.
         */
        public static class Owner implements Serializable {

            /**
             * Stored as given; nothing checks its form, so any text or null is accepted.
             */
            private String email;
            private String country;
            private String province;
            /**
             * Kept as text with no check of its form.
             */
            private String photo_address;
            private String username;
            /**
             * Independent of id below; setting one never changes the other.
             */
            private int user_id;
            private String city;
            /**
             * A String rather than a number, so leading zeros and a leading plus sign survive:
             * "0123" keeps its 0, which an int field would drop.
             */
            private String phone_no;
            private int id;
            private String created;
            private String updated;

            /**
             * No validation of any kind; the string is stored as passed, null included.
             */
            public void setEmail(String email) {
                this.email = email;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setPhone_no(String phone_no) {
                this.phone_no = phone_no;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            /**
             * Returns null until setEmail runs.
             */
            public String getEmail() {
                return email;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public String getPhoto_address() {
                return photo_address;
            }

            public String getUsername() {
                return username;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0.
             */
            public int getUser_id() {
                return user_id;
            }

            public String getCity() {
                return city;
            }

            public String getPhone_no() {
                return phone_no;
            }

            public int getId() {
                return id;
            }

            public String getCreated() {
                return created;
            }

            public String getUpdated() {
                return updated;
            }
        }

        /**
         * Same nine fields as ReliedUsers, but an unrelated class, so neither can be stored in the
         * other's list. Unlike Owner it has no email or phone_no field.
         */
        public static class ReliedUsersSample implements Serializable {

            private String updated;
            private String province;
            private String photo_address;
            private String username;
            private int user_id;
            private String city;
            private int id;
            /**
             * Typed as Object while updated is a String, so this field accepts any runtime type;
             * readers must test it with instanceof before treating it as text or a number.
             */
            private Object created;
            private String country;

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores whatever object is passed with no conversion; a Long stays a Long and a
             * String stays a String.
             */
            public void setCreated(Object created) {
                this.created = created;
            }

            public void setCountry(String country) {
                this.country = country;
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

            public String getUsername() {
                return username;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getCity() {
                return city;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns Object, so callers cast it themselves and get a ClassCastException if they
             * guess the runtime type wrongly.
             */
            public Object getCreated() {
                return created;
            }

            public String getCountry() {
                return country;
            }
        }

        /**
         * Fields are identical to Advantages; only the class, and so the Item list it sits in,
         * separates the two. Equality is identity, so contains on the disadvantages list finds
         * only the very instance that was added.
         */
        public static class Disadvantages implements Serializable {

            /**
             * Plain int; duplicates within the list are accepted and an unset id reads 0.
             */
            private int id;
            private String created;
            private int good_priority;
            private int bad_priority;
            private String value;
            private int _property_id;
            private int bad_base_grade;
            private int property_grade_id;
            private String updated;
            private int good_base_grade;
            private String name;
            /**
             * Any int is accepted; no range is enforced and nothing relates it to good_base_grade
             * or bad_base_grade.
             */
            private int grade;
            private String value_type;
            private String value_elaboration;
            private int item_id;

            /**
             * Plain assignment with no uniqueness check.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProperty_grade_id(int property_grade_id) {
                this.property_grade_id = property_grade_id;
            }

            public void setValue_type(String value_type) {
                this.value_type = value_type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void set_property_id(int _property_id) {
                this._property_id = _property_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setGood_priority(int good_priority) {
                this.good_priority = good_priority;
            }

            public void setBad_priority(int bad_priority) {
                this.bad_priority = bad_priority;
            }

            public void setValue_elaboration(String value_elaboration) {
                this.value_elaboration = value_elaboration;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public void setBad_base_grade(int bad_base_grade) {
                this.bad_base_grade = bad_base_grade;
            }

            public void setGood_base_grade(int good_base_grade) {
                this.good_base_grade = good_base_grade;
            }

            /**
             * Returns 0 until setId runs.
             */
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProperty_grade_id() {
                return property_grade_id;
            }

            public String getValue_type() {
                return value_type;
            }

            public String getValue() {
                return value;
            }

            public int get_property_id() {
                return _property_id;
            }

            public String getCreated() {
                return created;
            }

            public int getGood_priority() {
                return good_priority;
            }

            public int getBad_priority() {
                return bad_priority;
            }

            public String getValue_elaboration() {
                return value_elaboration;
            }

            public int getGrade() {
                return grade;
            }

            public String getUpdated() {
                return updated;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getBad_base_grade() {
                return bad_base_grade;
            }

            public int getGood_base_grade() {
                return good_base_grade;
            }
        }

        /**
         * Same fields as Disadvantages in the same order, yet unrelated by type, so an Advantages
         * entry cannot be passed where a Disadvantages is expected.
         */
        public static class Advantages implements Serializable {

            private int id;
            private String created;
            private int good_priority;
            private int bad_priority;
            /**
             * Free text; nothing here interprets it according to value_type.
             */
            private String value;
            private int _property_id;
            private int bad_base_grade;
            private int property_grade_id;
            private String updated;
            private int good_base_grade;
            private String name;
            private int grade;
            private String value_type;
            private String value_elaboration;
            private int item_id;

            /**
             * Plain assignment; an id of 0 cannot be told apart from one never set.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProperty_grade_id(int property_grade_id) {
                this.property_grade_id = property_grade_id;
            }

            public void setValue_type(String value_type) {
                this.value_type = value_type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void set_property_id(int _property_id) {
                this._property_id = _property_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setGood_priority(int good_priority) {
                this.good_priority = good_priority;
            }

            public void setBad_priority(int bad_priority) {
                this.bad_priority = bad_priority;
            }

            public void setValue_elaboration(String value_elaboration) {
                this.value_elaboration = value_elaboration;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public void setBad_base_grade(int bad_base_grade) {
                this.bad_base_grade = bad_base_grade;
            }

            public void setGood_base_grade(int good_base_grade) {
                this.good_base_grade = good_base_grade;
            }

            /**
             * Returns 0 when never set.
             */
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProperty_grade_id() {
                return property_grade_id;
            }

            public String getValue_type() {
                return value_type;
            }

            public String getValue() {
                return value;
            }

            public int get_property_id() {
                return _property_id;
            }

            public String getCreated() {
                return created;
            }

            public int getGood_priority() {
                return good_priority;
            }

            public int getBad_priority() {
                return bad_priority;
            }

            public String getValue_elaboration() {
                return value_elaboration;
            }

            public int getGrade() {
                return grade;
            }

            public String getUpdated() {
                return updated;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getBad_base_grade() {
                return bad_base_grade;
            }

            public int getGood_base_grade() {
                return good_base_grade;
            }
        }

        /**
         * Same fields as ReliedUsersSample, but a separate class; membership in relied_users is
         * fixed by type, and relied_users_count is not updated when this list changes.
         */
        public static class ReliedUsers implements Serializable {

            private String updated;
            private String province;
            private String photo_address;
            private String username;
            private int user_id;
            private String city;
            private int id;
            /**
             * Typed as Object, as in ReliedUsersSample, while updated stays a String; callers must
             * check the runtime type before use.
             */
            private Object created;
            private String country;

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setId(int id) {
                this.id = id;
            }

            /**
             * Stores the object exactly as passed, with no conversion.
             */
            public void setCreated(Object created) {
                this.created = created;
            }

            public void setCountry(String country) {
                this.country = country;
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

            public String getUsername() {
                return username;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getCity() {
                return city;
            }

            public int getId() {
                return id;
            }

            /**
             * Returns the stored Object; a cast to the wrong type fails at the caller.
             */
            public Object getCreated() {
                return created;
            }

            public String getCountry() {
                return country;
            }
        }

        /**
         * Same fifteen fields as the grouped property classes, declared in a different order.
         * Declaration order does not change what each accessor reads, but the class is unrelated
         * by type to Edition, Basic and the others.
         */
        public static class ItemProperties implements Serializable {

            private int id;
            private int grade;
            private String value_type;
            private int good_base_grade;
            private String value;
            /**
             * Not checked against the enclosing Item's id; any int is stored.
             */
            private int item_id;
            private int _property_id;
            private String name;
            private int property_grade_id;
            private String updated;
            private String created;
            private int bad_base_grade;
            private int good_priority;
            private String value_elaboration;
            private int bad_priority;

            /**
             * Plain assignment with no uniqueness check within item_properties.
             */
            public void setId(int id) {
                this.id = id;
            }

            public void setName(String name) {
                this.name = name;
            }

            public void setProperty_grade_id(int property_grade_id) {
                this.property_grade_id = property_grade_id;
            }

            public void setValue_type(String value_type) {
                this.value_type = value_type;
            }

            public void setValue(String value) {
                this.value = value;
            }

            public void set_property_id(int _property_id) {
                this._property_id = _property_id;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setGood_priority(int good_priority) {
                this.good_priority = good_priority;
            }

            public void setBad_priority(int bad_priority) {
                this.bad_priority = bad_priority;
            }

            public void setValue_elaboration(String value_elaboration) {
                this.value_elaboration = value_elaboration;
            }

            public void setGrade(int grade) {
                this.grade = grade;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setItem_id(int item_id) {
                this.item_id = item_id;
            }

            public void setBad_base_grade(int bad_base_grade) {
                this.bad_base_grade = bad_base_grade;
            }

            public void setGood_base_grade(int good_base_grade) {
                this.good_base_grade = good_base_grade;
            }

            /**
             * Returns 0 until setId runs.
             */
            public int getId() {
                return id;
            }

            public String getName() {
                return name;
            }

            public int getProperty_grade_id() {
                return property_grade_id;
            }

            public String getValue_type() {
                return value_type;
            }

            public String getValue() {
                return value;
            }

            public int get_property_id() {
                return _property_id;
            }

            public String getCreated() {
                return created;
            }

            public int getGood_priority() {
                return good_priority;
            }

            public int getBad_priority() {
                return bad_priority;
            }

            public String getValue_elaboration() {
                return value_elaboration;
            }

            public int getGrade() {
                return grade;
            }

            public String getUpdated() {
                return updated;
            }

            public int getItem_id() {
                return item_id;
            }

            public int getBad_base_grade() {
                return bad_base_grade;
            }

            /**
             * Returns 0 when never set, the same as an explicit 0, as with every int getter in
             * these classes.
             */
            public int getGood_base_grade() {
                return good_base_grade;
            }
        }
    }
}
