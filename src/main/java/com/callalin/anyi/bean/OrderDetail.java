/*
 * Models one order as a tree of plain records: the order's own fields, the community it trades in,
 * buyer and owner records, a list of samples, a list of operations, and a list of detail lines,
 * each line holding an item that in turn holds a sku. Nearly every method stores or returns a
 * field unchanged. The only logic beyond that is the Parcel support in OrderOperations, whose read
 * order must match its write order. Most nested types are inner classes and need an enclosing
 * instance to be built, while OrderOperations and OrderDetails are static and stand alone.
 */
package com.callalin.anyi.bean;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;
import java.util.List;

/**
 * OrderDetail itself implements neither Serializable nor Parcelable. Only its OrderOperations and
 * OrderDetails members can be written through those mechanisms on their own.
 */
public class OrderDetail {

    /**
     * buyer_id, owner_id and trade_community_id are stored apart from the buyer, owner and
     * trade_community objects. Nothing here keeps them in step, so setting trade_community_id to 7
     * leaves trade_community.getId() at whatever value it already had.
     */
    private int buyer_id;
    /**
     * status is a bare int with no constants or checks, so any value, including negatives, is
     * accepted and returned unchanged.
     */
    private int status;
    private TradeCommunity trade_community;
    /**
     * finished is typed Object, so it can hold null or any runtime type, and readers must check
     * with instanceof before casting.
     */
    private Object finished;
    /**
     * Start and end times, like created and updated, are plain Strings that are never parsed here,
     * so their format is whatever the setter was given.
     */
    private String trade_start_time;
    /**
     * amount is a double, so totals built from it can carry binary rounding: 0.1 + 0.2 yields
     * 0.30000000000000004. Round before comparing or displaying.
     */
    private double amount;
    private int id;
    private String created;
    private String trade_address;
    private String updated;
    private int trade_community_id;
    private int owner_id;
    private Buyer buyer;
    private Owner owner;
    private String trade_end_time;
    /**
     * rely_count is set independently of rely_sample, so nothing makes it equal
     * rely_sample.size(). A count of 5 alongside a two-element list is possible.
     */
    private int rely_count;

    /**
     * The three lists are kept by reference: each setter stores the caller's list and each getter
     * returns that same list, so later edits on either side show up here. A list that was never
     * set is null, not empty.
     */
    private List<RelySample> rely_sample;

    private List<OrderOperations> order_operations;

    private List<OrderDetails> order_details;

    /**
     * notifications behaves the same way: the array passed to setNotifications is the one
     * getNotifications returns, so changing an element through either reference changes it for
     * both.
     */
    private String[] notifications;

    public void setBuyer_id(int buyer_id) {
        this.buyer_id = buyer_id;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public void setTrade_community(TradeCommunity trade_community) {
        this.trade_community = trade_community;
    }

    public void setFinished(Object finished) {
        this.finished = finished;
    }

    public void setTrade_start_time(String trade_start_time) {
        this.trade_start_time = trade_start_time;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setTrade_address(String trade_address) {
        this.trade_address = trade_address;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setTrade_community_id(int trade_community_id) {
        this.trade_community_id = trade_community_id;
    }

    public void setOwner_id(int owner_id) {
        this.owner_id = owner_id;
    }

    public void setBuyer(Buyer buyer) {
        this.buyer = buyer;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTrade_end_time(String trade_end_time) {
        this.trade_end_time = trade_end_time;
    }

    public void setRely_count(int rely_count) {
        this.rely_count = rely_count;
    }

    public void setRely_sample(List<RelySample> rely_sample) {
        this.rely_sample = rely_sample;
    }

    public void setOrder_operations(List<OrderOperations> order_operations) {
        this.order_operations = order_operations;
    }

    public void setOrder_details(List<OrderDetails> order_details) {
        this.order_details = order_details;
    }

    public int getBuyer_id() {
        return buyer_id;
    }

    public int getStatus() {
        return status;
    }

    public TradeCommunity getTrade_community() {
        return trade_community;
    }

    public Object getFinished() {
        return finished;
    }

    public String getTrade_start_time() {
        return trade_start_time;
    }

    public double getAmount() {
        return amount;
    }

    public int getId() {
        return id;
    }

    public String getCreated() {
        return created;
    }

    public String getTrade_address() {
        return trade_address;
    }

    public String getUpdated() {
        return updated;
    }

    public int getTrade_community_id() {
        return trade_community_id;
    }

    public int getOwner_id() {
        return owner_id;
    }

    public Buyer getBuyer() {
        return buyer;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getTrade_end_time() {
        return trade_end_time;
    }

    public int getRely_count() {
        return rely_count;
    }

    public List<RelySample> getRely_sample() {
        return rely_sample;
    }

    public List<OrderOperations> getOrder_operations() {
        return order_operations;
    }

    public List<OrderDetails> getOrder_details() {
        return order_details;
    }

    /**
     * Returns the stored array itself, not a copy, and returns null until setNotifications has
     * been called.
     */
    public String[] getNotifications() {
        return notifications;
    }

    public void setNotifications(String[] notifications) {
        this.notifications = notifications;
    }

    /**
     * This is a non-static inner class, so every instance holds a hidden reference to an enclosing
     * OrderDetail. Outside this class it can only be built as outerInstance.new TradeCommunity().
     * The same holds for Buyer, Owner and RelySample, and for the Item and Sku nested in OrderDetails. It
     * has the same fields as NearCommunity but is a separate type, so converting between them
     * means copying field by field.
     */
    public class TradeCommunity {
        /**
         * Every field starts at its Java default, so an unset record reads as id 0, coordinates
         * 0.0, is_disabled false and null Strings.
         */
        private int is_visual;
        private String city;
        private String country;
        private int onsale_item_count;
        private int id;
        private double main_baidu_longitude;
        private String created;
        private String updated;
        private String name;
        private String province;
        private boolean is_disabled;
        private String district;
        private int community_type;
        private double main_baidu_latitude;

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

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setName(String name) {
            this.name = name;
        }

        public void setProvince(String province) {
            this.province = province;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setDistrict(String district) {
            this.district = district;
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

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public String getName() {
            return name;
        }

        public String getProvince() {
            return province;
        }

        /**
         * The boolean getter here is isIs_disabled, while NearCommunity spells it getIs_disabled,
         * so a field-by-field copy between the two cannot rely on one naming pattern.
         */
        public boolean isIs_disabled() {
            return is_disabled;
        }

        public String getDistrict() {
            return district;
        }

        public int getCommunity_type() {
            return community_type;
        }

        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }
    }

    /**
     * Buyer and Owner declare the same eleven fields and accessors but share no common type, so a
     * Buyer cannot be passed where an Owner is expected. Code that handles both must be written
     * twice or must copy fields.
     */
    public class Buyer {
        private String city;
        private String country;
        private String created;
        private String email;
        /**
         * id and user_id are separate ints, and nothing in this class relates one to the other.
         * Each keeps its own value and defaults to 0 when unset.
         */
        private int id;
        private String phone_no;
        private String photo_address;
        private String province;
        private String updated;
        private int user_id;
        private String username;

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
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

        public String getPhoto_address() {
            return photo_address;
        }

        public String getUsername() {
            return username;
        }

        public String getCreated() {
            return created;
        }

        public String getEmail() {
            return email;
        }

        public String getUpdated() {
            return updated;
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
     * Owner mirrors Buyer field for field. Changing the fields of one class does not change the
     * other, so the two must be kept in step by hand.
     */
    public class Owner {
        private String city;
        private String country;
        private String created;
        private String email;
        private int id;
        private String phone_no;
        private String photo_address;
        private String province;
        private String updated;
        private int user_id;
        private String username;

        public void setId(int id) {
            this.id = id;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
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

        public String getPhoto_address() {
            return photo_address;
        }

        public String getUsername() {
            return username;
        }

        public String getCreated() {
            return created;
        }

        public String getEmail() {
            return email;
        }

        public String getUpdated() {
            return updated;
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
     * Each sample holds only an id, a contact name and a user id. How many samples appear is
     * independent of the enclosing order's rely_count.
     */
    public class RelySample {
        private int id;
        private String contact_name;
        private int user_id;

        public void setId(int id) {
            this.id = id;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public int getId() {
            return id;
        }

        public String getContact_name() {
            return contact_name;
        }

        public int getUser_id() {
            return user_id;
        }
    }

    /**
     * This is a static nested class, so unlike most of its siblings it needs no enclosing
     * OrderDetail and can be rebuilt from a Parcel on its own.
     */
    public static class OrderOperations implements Parcelable {

        /**
         * Fields are declared in a different order from the Parcel order (id, elaboration,
         * operation, order_id, created, operator_id). That Parcel order is what both the
         * constructor and writeToParcel must follow.
         */
        private int operation;
        private int order_id;
        private int operator_id;
        private String elaboration;
        private String created;
        private int id;

        /**
         * Reads values in exactly the sequence writeToParcel writes them. If the writer put
         * operation before id, the first int read would land in id and every later int would
         * shift. Because this is the only declared constructor, Java supplies no no-arg
         * constructor. Being protected, it can be called directly only from this package or a
         * subclass; other code gets instances through CREATOR.
         */
        protected OrderOperations(Parcel in) {
            id = in.readInt();
            elaboration = in.readString();
            operation = in.readInt();
            order_id = in.readInt();
            created = in.readString();
            operator_id = in.readInt();
        }

        /**
         * Android looks up a public static final field named CREATOR to rebuild a Parcelable, so
         * renaming it or making it non-static breaks unparcelling. newArray returns an array of
         * the requested size whose slots are all null.
         */
        public static final Creator<OrderOperations> CREATOR = new Creator<OrderOperations>() {
            @Override
            public OrderOperations createFromParcel(Parcel in) {
                return new OrderOperations(in);
            }

            @Override
            public OrderOperations[] newArray(int size) {
                return new OrderOperations[size];
            }
        };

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

        /**
         * Returns 0 because none of the six fields is a file descriptor.
         */
        @Override
        public int describeContents() {
            return 0;
        }

        /**
         * The flags argument is ignored, and the six values are written in the same order the
         * constructor reads them. A null elaboration or created is written as a null String and
         * read back as null.
         */
        @Override
        public void writeToParcel(Parcel dest, int flags) {
            dest.writeInt(id);
            dest.writeString(elaboration);
            dest.writeInt(operation);
            dest.writeInt(order_id);
            dest.writeString(created);
            dest.writeInt(operator_id);
        }
    }

    /**
     * OrderDetails is static, but its Item and Sku are inner classes that also implement
     * Serializable. Serializing an Item therefore also writes its enclosing OrderDetails through
     * the hidden outer reference, and serializing a Sku writes its Item and that Item's
     * OrderDetails as well.
     */
    public static class OrderDetails implements Serializable {
        private boolean is_disabled;
        private int id;
        private int order_id;
        private String created;
        /**
         * item_id is stored apart from item, so setItem does not update item_id and setItem_id
         * does not replace item.
         */
        private int item_id;
        private String updated;
        /**
         * Each line's price is its own double. Nothing here sums the lines into
         * OrderDetail.amount, so the two can disagree.
         */
        private double price;
        private Item item;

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

        public class Item implements Serializable {
            private int sale_status;
            /**
             * sku_id and the sku object are stored separately, and neither setter updates the
             * other.
             */
            private int sku_id;
            private String created;
            private String updated;
            private int tradable_community_2_id;
            private int owner_id;
            private String elaboration;
            private String fineness_elaboration;
            private String end_sale_date;
            private double sale_price;
            /**
             * create_latitude, create_langitude and tradable_community_3_id are typed Object,
             * while tradable_community_1_id and tradable_community_2_id are ints. Unset Object
             * fields read as null and unset int fields read as 0, and the Object values need
             * instanceof checks before any numeric use.
             */
            private Object create_latitude;
            private String title;
            private int id;
            private Object tradable_community_3_id;
            private int tradable_community_1_id;
            private String start_sale_date;
            /**
             * fineness is a double with no range check, so any value a caller passes, including a
             * negative one, is stored.
             */
            private double fineness;
            private Object create_langitude;

            private Sku sku;

            /**
             * imgs is kept by reference like the other lists: the caller's list is stored and
             * returned as is, and it is null until setImgs is called.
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

            public void setSku(Sku sku) {
                this.sku = sku;
            }

            public void setSale_status(int sale_status) {
                this.sale_status = sale_status;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setElaboration(String elaboration) {
                this.elaboration = elaboration;
            }

            public void setCreate_latitude(Object create_latitude) {
                this.create_latitude = create_latitude;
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

            public void setFineness_elaboration(String fineness_elaboration) {
                this.fineness_elaboration = fineness_elaboration;
            }

            public void setTradable_community_3_id(Object tradable_community_3_id) {
                this.tradable_community_3_id = tradable_community_3_id;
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

            public Object getCreate_langitude() {
                return create_langitude;
            }

            public int getTradable_community_2_id() {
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

            public String getElaboration() {
                return elaboration;
            }

            public Object getCreate_latitude() {
                return create_latitude;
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

            public String getFineness_elaboration() {
                return fineness_elaboration;
            }

            public Object getTradable_community_3_id() {
                return tradable_community_3_id;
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

            public List<String> getImgs() {
                return imgs;
            }

            /**
             * Building a Sku takes two enclosing instances, because Sku is inner to Item and Item
             * is inner to OrderDetails: new OrderDetails().new Item().new Sku().
             */
            public class Sku implements Serializable {
                private int lv1_cd;
                private int lv2_cd;
                private int lv3_cd;
                /**
                 * created is typed Object here but String in every other class of this file, so
                 * code that reads created generically must handle both types.
                 */
                private Object created;
                private int id;
                private String updated;
                /**
                 * other_id is a String while every other id in Sku is an int, so it can be null or
                 * empty, where an int id would read as 0.
                 */
                private String other_id;
                private String name;
                private int douban_id;
                /**
                 * The price fields in Sku are independent doubles. No relation among them, or to
                 * Item.sale_price, is enforced here.
                 */
                private double jd_sku_price;
                private int jd_sku_id;
                private double online_retailer_price;
                private double original_price;
                private String img;

                public void setOnline_retailer_price(double online_retailer_price) {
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

                public void setUpdated(String updated) {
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

                public double getOnline_retailer_price() {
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

                /**
                 * Returns whatever Object was set, possibly null, so callers must check its type
                 * before casting.
                 */
                public Object getCreated() {
                    return created;
                }

                public String getOther_id() {
                    return other_id;
                }

                public String getUpdated() {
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
