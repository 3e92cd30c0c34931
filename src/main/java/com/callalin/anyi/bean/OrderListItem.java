/*
 * Mirrors one order record read from JSON as a tree of plain holders. The order holds a
 * TradeCommunity, a Buyer, an Owner, an OrderOperations list and an OrderDetails list, and each
 * detail carries an Item that in turn carries a Sku. Every class has a static objectFromData that
 * hands the string to a new Gson instance. Gson fills the private fields by reflection and never
 * calls the setters, so each field name is also the JSON key it reads, and keys with no matching
 * field are skipped. Nested objects and lists stay null when their key is absent, so callers must
 * null-check before walking down the tree.
 */
package com.callalin.anyi.bean;

import com.google.gson.Gson;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, so a parsed instance starts from Java defaults
 * and Gson then overwrites just the fields the JSON names; an int left out, or sent as null, reads
 * as 0, the same as a real 0.
 */
public class OrderListItem {

    /**
     * Gson reads this with an int parser: 7, 7.0 or a quoted "7" all give 7, while 7.5 or any
     * value past 2147483647 throws and aborts the whole objectFromData call rather than leaving
     * only this field unset.
     */
    private int buyer_id;
    /**
     * Kept as the raw integer from the JSON; nothing in this class maps it to named states, so any
     * meaning and any range check belong to the code that reads it.
     */
    private int status;
    /**
     * Declared Object, so Gson picks the Java type from the JSON token: null stays null, a number
     * becomes a Double (1 arrives as 1.0), text becomes a String and a nested object becomes a
     * Map, and callers must check the type before casting.
     */
    private Object finished;
    /**
     * Filled from a nested JSON object and null when that key is missing or null; nothing checks
     * that its id matches trade_community_id, which is parsed separately.
     */
    private TradeCommunity trade_community;
    /**
     * Object like finished: a time sent as text comes back as a String, one sent as a number comes
     * back as a Double, so the same key can give different types across responses.
     */
    private Object trade_start_time;
    /**
     * Integer only, so a fractional amount such as 12.5 fails the parse instead of being rounded,
     * and a missing amount reads as 0.
     */
    private int amount;
    private int id;
    /**
     * Kept as the text sent in the JSON with no date parsing, so any format check or comparison is
     * up to the caller.
     */
    private String created;
    private String updated;
    /**
     * Object-typed as well; an address sent as a JSON object arrives as a Map keyed by its member
     * names, not as a typed bean.
     */
    private Object trade_address;
    private int trade_community_id;
    /**
     * Buyer and Owner are separate classes with swapped field types, so a value of one can't be
     * assigned to the other even though their JSON looks alike.
     */
    private Buyer buyer;
    private Owner owner;
    private int owner_id;
    private Object trade_end_time;

    /**
     * Gson takes the element type from this generic declaration, so every element is a real
     * OrderOperations; a missing key leaves the list null, while an empty JSON array gives an
     * empty list.
     */
    private List<OrderOperations> order_operations;

    /**
     * Same list rules as order_operations; each element nests an Item, which nests a Sku, so the
     * data reaches three levels below the order.
     */
    private List<OrderDetails> order_details;

    /**
     * Builds a new Gson on each call, so calls share no state and may run in any order; a null or
     * empty string returns null instead of an object, and malformed JSON throws
     * JsonSyntaxException.
     */
    public static OrderListItem objectFromData(String str) {

        return new Gson().fromJson(str, OrderListItem.class);
    }

    /**
     * Setters only assign fields; Gson does not call them during parsing, so any logic added here
     * would not run on parsed data.
     */
    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setFinished(Object finished) {
        this.finished = finished;
    }

    public void setTrade_community(TradeCommunity trade_community) {
        this.trade_community = trade_community;
    }

    public void setTrade_start_time(Object trade_start_time) {
        this.trade_start_time = trade_start_time;
    }

    public void setAmount(int amount) {
        this.amount = amount;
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

    public void setTrade_address(Object trade_address) {
        this.trade_address = trade_address;
    }

    public void setTrade_community_id(int trade_community_id) {
        this.trade_community_id = trade_community_id;
    }

    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setTrade_end_time(Object trade_end_time) {
        this.trade_end_time = trade_end_time;
    }

    public void setOrder_operations(List<OrderOperations> order_operations) {
        this.order_operations = order_operations;
    }

    public void setOrder_details(List<OrderDetails> order_details) {
        this.order_details = order_details;
    }

    /**
     * Getters return the field itself, so lists and nested beans obtained here are the same
     * objects held by this item, and changing them changes the item.
     */
    public int getBuyer_id() {
        return buyer_id;
    }

    public int getStatus() {
        return status;
    }

    public Object getFinished() {
        return finished;
    }

    public TradeCommunity getTrade_community() {
        return trade_community;
    }

    public Object getTrade_start_time() {
        return trade_start_time;
    }

    public int getAmount() {
        return amount;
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

    public Object getTrade_address() {
        return trade_address;
    }

    public int getTrade_community_id() {
        return trade_community_id;
    }

    public Buyer getBuyer() {
        return buyer;
    }

    public Owner getOwner() {
        return owner;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public Object getTrade_end_time() {
        return trade_end_time;
    }

    public List<OrderOperations> getOrder_operations() {
        return order_operations;
    }

    public List<OrderDetails> getOrder_details() {
        return order_details;
    }

    /**
     * Static nested holder for the trade_community object; its own objectFromData parses a
     * standalone JSON string of the same shape under the same null and error rules.
     */
    public static class TradeCommunity {

        /**
         * Kept as int rather than boolean, so 0 and 1 parse, but a JSON true or false here makes
         * the parse throw.
         */
        private int is_visual;
        private String city;
        private int id;
        private String country;
        private int onsale_item_count;
        /**
         * Both coordinate fields are doubles stored as sent; a missing value reads 0.0, which is
         * itself a valid coordinate, so absence can't be detected from the field alone.
         */
        private double main_baidu_longitude;
        /**
         * Unlike the order's String created, this one is Object, so the same JSON text yields a
         * String here but a number would yield a Double.
         */
        private Object created;
        private Object updated;
        private String name;
        private String province;
        private String district;
        /**
         * Missing means false; Gson accepts JSON true/false or a string it parses as a boolean,
         * while a number such as 1 throws.
         */
        private boolean is_disabled;
        private int community_type;
        private double main_baidu_latitude;

        public static TradeCommunity objectFromData(String str) {

            return new Gson().fromJson(str, TradeCommunity.class);
        }

        public void setIs_visual(int is_visual) {
            this.is_visual = is_visual;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setOnsale_item_count(int onsale_item_count) {
            this.onsale_item_count = onsale_item_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMain_baidu_longitude(double main_baidu_longitude) {
            this.main_baidu_longitude = main_baidu_longitude;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public void setUpdated(Object updated) {
            this.updated = updated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setDistrict(String district) {
            this.district = district;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setCommunity_type(int community_type) {
            this.community_type = community_type;
        }

        public void setMain_baidu_latitude(double main_baidu_latitude) {
            this.main_baidu_latitude = main_baidu_latitude;
        }

        public int getIs_visual() {
            return is_visual;
        }

        public String getCity() {
            return city;
        }

        public String getCountry() {
            return country;
        }

        public int getOnsale_item_count() {
            return onsale_item_count;
        }

        public int getId() {
            return id;
        }

        public double getMain_baidu_longitude() {
            return main_baidu_longitude;
        }

        public Object getCreated() {
            return created;
        }

        public Object getUpdated() {
            return updated;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        public String getDistrict() {
            return district;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }
    }

    /**
     * Same field names as Owner, but email is Object while created and updated are String here,
     * the reverse of Owner, so values copied between them need conversion.
     */
    public static class Buyer {

        private int id;
        private String username;
        private String photo_address;
        private Object email;
        private String updated;
        private String created;
        /**
         * Stored as text, so leading zeros or a plus sign survive; a phone number sent unquoted is
         * turned into its literal text by Gson instead of failing.
         */
        private String phone_no;
        private String province;
        /**
         * Both id and user_id are kept as sent; nothing here relates one to the other.
         */
        private int user_id;
        private String country;
        private String city;

        public static Buyer objectFromData(String str) {

            return new Gson().fromJson(str, Buyer.class);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setEmail(Object email) {
            this.email = email;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public Object getEmail() {
            return email;
        }

        public String getUpdated() {
            return updated;
        }

        public String getCreated() {
            return created;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProvince() {
            return province;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }
    }

    public static class Owner {

        private int id;
        private String username;
        private String photo_address;
        /**
         * Declared String, so a JSON object or array under this key makes the parse throw, whereas
         * Buyer's Object email would accept it as a Map or List.
         */
        private String email;
        private Object updated;
        private Object created;
        private String phone_no;
        private String province;
        private int user_id;
        private String country;
        private String city;

        public static Owner objectFromData(String str) {

            return new Gson().fromJson(str, Owner.class);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUpdated(Object updated) {
            this.updated = updated;
        }

        public void setCreated(Object created) {
            this.created = created;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public int getId() {
            return id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public String getEmail() {
            return email;
        }

        public Object getUpdated() {
            return updated;
        }

        public Object getCreated() {
            return created;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getProvince() {
            return province;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCountry() {
            return country;
        }

        public String getCity() {
            return city;
        }
    }

    /**
     * One entry of the operation list; Gson keeps the JSON array order, and nothing here sorts
     * entries by created.
     */
    public static class OrderOperations {
        private int id;
        private String elaboration;
        /**
         * Integer code stored as sent; this class attaches no meaning or range to it.
         */
        private int operation;
        /**
         * Not checked against the enclosing order's id; a mismatch is kept as is.
         */
        private int order_id;
        private String created;
        private int operator_id;

        public static OrderOperations objectFromData(String str) {

            return new Gson().fromJson(str, OrderOperations.class);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setElaboration(String elaboration) {
            this.elaboration = elaboration;
        }

        public void setOperation(int operation) {
            this.operation = operation;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setOperator_id(int operator_id) {
            this.operator_id = operator_id;
        }

        public int getId() {
            return id;
        }

        public String getElaboration() {
            return elaboration;
        }

        public int getOperation() {
            return operation;
        }

        public int getOrder_id() {
            return order_id;
        }

        public String getCreated() {
            return created;
        }

        public int getOperator_id() {
            return operator_id;
        }
    }

    /**
     * One line of the order; item_id and the nested item are filled independently, so item can be
     * null while item_id is nonzero, or the two can disagree.
     */
    public static class OrderDetails {

        private int id;
        /**
         * Held as binary floating point, so summing lines can drift: 0.1 + 0.2 gives
         * 0.30000000000000004, and totals need rounding before display or comparison.
         */
        private double price;
        private String created;
        private String updated;
        private int item_id;
        private Item item;
        private int order_id;
        private boolean is_disabled;

        public static OrderDetails objectFromData(String str) {

            return new Gson().fromJson(str, OrderDetails.class);
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setPrice(double price) {
            this.price = price;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setItem_id(int item_id) {
            this.item_id = item_id;
        }

        public void setItem(Item item) {
            this.item = item;
        }

        public void setOrder_id(int order_id) {
            this.order_id = order_id;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public int getId() {
            return id;
        }

        public double getPrice() {
            return price;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public int getItem_id() {
            return item_id;
        }

        public Item getItem() {
            return item;
        }

        public int getOrder_id() {
            return order_id;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        /**
         * Nested holder for the item object inside a detail line, itself holding a Sku and an
         * image list that are null when absent.
         */
        public static class Item {

            private int id;
            private String elaboration;
            private String created;
            private String updated;
            private int owner_id;
            /**
             * Only the first community id is int; the second and third are Object, so a missing
             * first id reads 0 while missing second and third read null, and a sent 5 in the
             * second comes back as Double 5.0.
             */
            private int tradable_community_1_id;
            private String start_sale_date;
            private String end_sale_date;
            private String title;
            private int sku_id;
            private double fineness;
            private String fineness_elaboration;
            private double sale_price;
            private int sale_status;
            /**
             * Field names are the JSON keys, so this one fills only when the JSON uses exactly
             * this spelling; like create_latitude it keeps whatever type Gson produced.
             */
            private Object create_langitude;
            private Object create_latitude;
            /**
             * To use this as an int, callers need a null check and then ((Number)
             * value).intValue(), since numbers arrive as Double.
             */
            private Object tradable_community_2_id;
            private Object tradable_community_3_id;
            private Sku sku;
            /**
             * Null if absent; a number inside the array is kept as its text form, while a nested
             * object in the array makes the parse throw.
             */
            private List<String> imgs;

            public static Item objectFromData(String str) {

                return new Gson().fromJson(str, Item.class);
            }

            /**
             * Setters here follow a different order from the fields; order has no effect on Gson,
             * which matches by name.
             */
            public void setSale_price(double sale_price) {
                this.sale_price = sale_price;
            }

            public void setTradable_community_1_id(int tradable_community_1_id) {
                this.tradable_community_1_id = tradable_community_1_id;
            }

            public void setCreate_langitude(Object create_langitude) {
                this.create_langitude = create_langitude;
            }

            public void setTradable_community_2_id(Object tradable_community_2_id) {
                this.tradable_community_2_id = tradable_community_2_id;
            }

            public void setSku(Sku sku) {
                this.sku = sku;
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

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setCreated(String created) {
                this.created = created;
            }

            public void setTradable_community_3_id(Object tradable_community_3_id) {
                this.tradable_community_3_id = tradable_community_3_id;
            }

            public void setStart_sale_date(String start_sale_date) {
                this.start_sale_date = start_sale_date;
            }

            public void setFineness_elaboration(String fineness_elaboration) {
                this.fineness_elaboration = fineness_elaboration;
            }

            public void setOwner_id(int owner_id) {
                this.owner_id = owner_id;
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

            /**
             * Returns whatever type was read for the key: Double, String, Map or null.
             */
            public Object getCreate_langitude() {
                return create_langitude;
            }

            public Object getTradable_community_2_id() {
                return tradable_community_2_id;
            }

            public Sku getSku() {
                return sku;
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

            public String getUpdated() {
                return updated;
            }

            public String getCreated() {
                return created;
            }

            public Object getTradable_community_3_id() {
                return tradable_community_3_id;
            }

            public String getStart_sale_date() {
                return start_sale_date;
            }

            public String getFineness_elaboration() {
                return fineness_elaboration;
            }

            public int getOwner_id() {
                return owner_id;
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

            /**
             * Returns the internal list itself, so adding to it changes this Item.
             */
            public List<String> getImgs() {
                return imgs;
            }

            /**
             * Deepest level of the tree; the field set resembles OtherSku, but douban_id is int
             * here and Object there, and other_id is String here and Object there, so copying
             * across needs conversion.
             */
            public static class Sku {

                private double original_price;
                private Object created;
                private Object updated;
                private int id;
                private int douban_id;
                private String other_id;
                private String name;
                /**
                 * Unlike original_price and jd_sku_price, which are double, this is Object, so a
                 * price of 99 arrives as Double 99.0 and an absent or null price stays null rather
                 * than 0.0.
                 */
                private Object online_retailer_price;
                private String img;
                /**
                 * The three level codes are ints stored as sent; any that are missing read 0.
                 */
                private int lv1_cd;
                private int lv2_cd;
                private int lv3_cd;
                private int jd_sku_id;
                private double jd_sku_price;

                public static Sku objectFromData(String str) {

                    return new Gson().fromJson(str, Sku.class);
                }

                public void setOnline_retailer_price(Object online_retailer_price) {
                    this.online_retailer_price = online_retailer_price;
                }

                public void setOriginal_price(double original_price) {
                    this.original_price = original_price;
                }

                public void setImg(String img) {
                    this.img = img;
                }

                public void setDouban_id(int douban_id) {
                    this.douban_id = douban_id;
                }

                public void setJd_sku_price(double jd_sku_price) {
                    this.jd_sku_price = jd_sku_price;
                }

                public void setLv2_cd(int lv2_cd) {
                    this.lv2_cd = lv2_cd;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public void setLv3_cd(int lv3_cd) {
                    this.lv3_cd = lv3_cd;
                }

                public void setCreated(Object created) {
                    this.created = created;
                }

                public void setOther_id(String other_id) {
                    this.other_id = other_id;
                }

                public void setUpdated(Object updated) {
                    this.updated = updated;
                }

                public void setName(String name) {
                    this.name = name;
                }

                public void setJd_sku_id(int jd_sku_id) {
                    this.jd_sku_id = jd_sku_id;
                }

                public void setLv1_cd(int lv1_cd) {
                    this.lv1_cd = lv1_cd;
                }

                /**
                 * Unboxing a null result to double throws NullPointerException, so check for null
                 * and for Number first.
                 */
                public Object getOnline_retailer_price() {
                    return online_retailer_price;
                }

                public double getOriginal_price() {
                    return original_price;
                }

                public String getImg() {
                    return img;
                }

                public int getDouban_id() {
                    return douban_id;
                }

                public double getJd_sku_price() {
                    return jd_sku_price;
                }

                public int getLv2_cd() {
                    return lv2_cd;
                }

                public int getId() {
                    return id;
                }

                public int getLv3_cd() {
                    return lv3_cd;
                }

                public Object getCreated() {
                    return created;
                }

                /**
                 * Text as sent; null when the key was absent, with no empty-string default.
                 */
                public String getOther_id() {
                    return other_id;
                }

                public Object getUpdated() {
                    return updated;
                }

                public String getName() {
                    return name;
                }

                public int getJd_sku_id() {
                    return jd_sku_id;
                }

                public int getLv1_cd() {
                    return lv1_cd;
                }
            }
        }
    }
}
