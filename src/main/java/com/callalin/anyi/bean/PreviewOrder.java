/*
 * Holds the data of an order preview as a tree of plain value objects: the outer object carries
 * the item, a total amount, the owner, a trade type and a list of community entries, and the
 * nested types hold the details of each. Every type here implements Serializable, so the whole
 * tree can go through Java serialization as one object graph. No method computes or validates
 * anything: each setter stores its argument as given, and each getter returns the stored value or
 * reference. Unset object fields read as null, unset numbers as 0 or 0.0, and unset flags as
 * false.
 */
package com.callalin.anyi.bean;

import java.io.Serializable;
import java.util.List;

/**
 * Serializing an instance succeeds only if every object actually stored in its fields is
 * serializable too. The nested types declare Serializable, but each list is whatever List
 * implementation the caller passed in.
 */
public class PreviewOrder implements Serializable {
    private Item item;
    /**
     * Stored apart from the item's sale_price, and nothing here derives one from the other, so a
     * total of 30.0 can sit next to a price of 10.0 without any check.
     */
    private double total_amount;
    private Owner owner;
    private String trade_type;
    /**
     * Null until setItem_communities is called, so readers must check for null before iterating.
     */
    private List<ItemCommunities> item_communities;

    public void setItem(Item item) {
        this.item = item;
    }

    public void setTotal_amount(double total_amount) {
        this.total_amount = total_amount;
    }

    public void setOwner(Owner owner) {
        this.owner = owner;
    }

    public void setTrade_type(String trade_type) {
        this.trade_type = trade_type;
    }

    public void setItem_communities(List<ItemCommunities> item_communities) {
        this.item_communities = item_communities;
    }

    public Item getItem() {
        return item;
    }

    public double getTotal_amount() {
        return total_amount;
    }

    public Owner getOwner() {
        return owner;
    }

    public String getTrade_type() {
        return trade_type;
    }

    /**
     * Returns the stored list itself, not a copy, so adding to or clearing the returned list
     * changes this order.
     */
    public List<ItemCommunities> getItem_communities() {
        return item_communities;
    }

    /**
     * Static nested class, so an Owner can be created without a PreviewOrder instance.
     */
    public static class Owner implements Serializable{
        private String username;
        private String photo_address;
        private int user_id;

        public void setUsername(String username) {
            this.username = username;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public String getUsername() {
            return username;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public int getUser_id() {
            return user_id;
        }
    }

    /**
     * One community entry in the preview; this class does not link its flags, distance and
     * nearest-community fields to each other.
     */
    public static class ItemCommunities implements Serializable{
        private int id;
        private String name;
        /**
         * nearest_community_id and nearest_community_name are set separately, and nothing keeps
         * the name matching the id.
         */
        private int nearest_community_id;
        private double main_baidu_longitude;
        private double main_baidu_latitude;
        private double distance;
        private boolean selectable;
        private String nearest_community_name;
        /**
         * Defaults to false. setChecked does not consult selectable, so an entry whose selectable
         * is false can still be marked checked unless the caller tests it first.
         */
        private boolean checked;

        public void setName(String name) {
            this.name = name;
        }

        public void setMain_baidu_longitude(double main_baidu_longitude) {
            this.main_baidu_longitude = main_baidu_longitude;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setMain_baidu_latitude(double main_baidu_latitude) {
            this.main_baidu_latitude = main_baidu_latitude;
        }

        public void setSelectable(boolean selectable) {
            this.selectable = selectable;
        }

        public void setNearest_community_id(int nearest_community_id) {
            this.nearest_community_id = nearest_community_id;
        }

        public void setDistance(double distance) {
            this.distance = distance;
        }

        public void setNearest_community_name(String nearest_community_name) {
            this.nearest_community_name = nearest_community_name;
        }

        public String getName() {
            return name;
        }

        public double getMain_baidu_longitude() {
            return main_baidu_longitude;
        }

        public int getId() {
            return id;
        }

        public double getMain_baidu_latitude() {
            return main_baidu_latitude;
        }

        public boolean isSelectable() {
            return selectable;
        }

        public int getNearest_community_id() {
            return nearest_community_id;
        }

        public double getDistance() {
            return distance;
        }

        public String getNearest_community_name() {
            return nearest_community_name;
        }

        public boolean isChecked() {
            return checked;
        }

        public void setChecked(boolean checked) {
            this.checked = checked;
        }
    }

    /**
     * Static nested holder for the item's own data; it keeps the sample list and the image list,
     * and its getters return them by reference.
     */
    public static class Item implements Serializable{
        private int id;
        private String title;
        private double sale_price;
        /**
         * Stored apart from relied_users_sample, and nothing keeps the two equal, so a count of 12
         * with a sample of 3 entries is a valid state.
         */
        private int relied_users_count;
        /**
         * The three community ids are independent ints, and any id left unset reads as 0.
         */
        private int tradable_community_3_id;
        private int tradable_community_2_id;
        private int tradable_community_1_id;
        private List<ReliedUsersSample> relied_users_sample;
        private List<String> imgs;

        public void setRelied_users_count(int relied_users_count) {
            this.relied_users_count = relied_users_count;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setTradable_community_3_id(int tradable_community_3_id) {
            this.tradable_community_3_id = tradable_community_3_id;
        }

        public void setTradable_community_2_id(int tradable_community_2_id) {
            this.tradable_community_2_id = tradable_community_2_id;
        }

        public void setSale_price(double sale_price) {
            this.sale_price = sale_price;
        }

        public void setTradable_community_1_id(int tradable_community_1_id) {
            this.tradable_community_1_id = tradable_community_1_id;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public void setRelied_users_sample(List<ReliedUsersSample> relied_users_sample) {
            this.relied_users_sample = relied_users_sample;
        }

        public void setImgs(List<String> imgs) {
            this.imgs = imgs;
        }

        public int getRelied_users_count() {
            return relied_users_count;
        }

        public int getId() {
            return id;
        }

        public int getTradable_community_3_id() {
            return tradable_community_3_id;
        }

        public int getTradable_community_2_id() {
            return tradable_community_2_id;
        }

        public double getSale_price() {
            return sale_price;
        }

        public int getTradable_community_1_id() {
            return tradable_community_1_id;
        }

        public String getTitle() {
            return title;
        }

        public List<ReliedUsersSample> getRelied_users_sample() {
            return relied_users_sample;
        }

        /**
         * Returns null until setImgs is called, and after that the same list that was passed in.
         */
        public List<String> getImgs() {
            return imgs;
        }

        /**
         * Static nested class, so samples can be built on their own and then placed into
         * relied_users_sample.
         */
        public static class ReliedUsersSample implements Serializable{
            private int id;
            private int user_id;
            private String username;
            private String photo_address;
            private String country;
            private String province;
            private String city;
            /**
             * Declared as Object while updated is a String, so it accepts any value. Serializing
             * the order throws NotSerializableException if the value stored here is not
             * serializable.
             */
            private Object created;
            private String updated;

            public void setId(int id) {
                this.id = id;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setCreated(Object created) {
                this.created = created;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public void setUsername(String username) {
                this.username = username;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public int getId() {
                return id;
            }

            public String getProvince() {
                return province;
            }

            public int getUser_id() {
                return user_id;
            }

            /**
             * Callers get a plain Object and must test or cast its type themselves.
             */
            public Object getCreated() {
                return created;
            }

            public String getCity() {
                return city;
            }

            public String getUsername() {
                return username;
            }

            public String getPhoto_address() {
                return photo_address;
            }

            public String getUpdated() {
                return updated;
            }

            public String getCountry() {
                return country;
            }
        }
    }
}
