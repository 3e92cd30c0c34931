/*
 * Holds a user's profile as plain mutable data. It uses a different field set and typing from
 * OwnerUserInfo_login: there is no visitor_know_contacts list, visitor_contact is a bare Object
 * and created is String. Every setter stores its argument unchanged and every getter returns it,
 * with no checks, no copies of lists and no required call order. Unset fields read as 0, false or
 * null. Its nested classes are separate types from the same-named ones in OwnerUserInfo_login, so
 * values cannot be assigned across the two classes.
 */
package com.callalin.anyi.bean;

import java.util.List;

/**
 * Only the implicit no-argument constructor exists, and equals is not overridden, so instances
 * compare by identity.
 */
public class OwnerUserInfo_unlogin {
    private int finished_order_count;
    private String country;
    private String city;
    private int id;
    private String photo_address;
    private String username;
    /**
     * Typed Object rather than a nested entity. getVisitor_contact returns exactly what was set,
     * which may be null, so callers must test its type before casting.
     */
    private Object visitor_contact;
    private String updated;
    /**
     * String here, while OwnerUserInfo_login types the same field as Object. Code moving data
     * between the two classes has to convert it.
     */
    private String created;
    private String province;
    private int user_id;
    /**
     * Independent of items. Nothing updates item_count when setItems is called, so the two can
     * disagree, for example 0 against a list of 5 entries.
     */
    private int item_count;
    private List<ItemsEntity> items;
    private List<SetReliableUsersEntity> set_reliable_users;
    private List<MyCommunity> user_communities;

    public void setFinished_order_count(int finished_order_count) {
        this.finished_order_count = finished_order_count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setPhoto_address(String photo_address) {
        this.photo_address = photo_address;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public void setVisitor_contact(Object visitor_contact) {
        this.visitor_contact = visitor_contact;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setCreated(String created) {
        this.created = created;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    /**
     * Keeps the caller's list reference rather than a copy, so later changes to that list are seen
     * by getItems.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setSet_reliable_users(List<SetReliableUsersEntity> set_reliable_users) {
        this.set_reliable_users = set_reliable_users;
    }

    public void setUser_communities(List<MyCommunity> user_communities) {
        this.user_communities = user_communities;
    }

    public int getFinished_order_count() {
        return finished_order_count;
    }

    public String getCountry() {
        return country;
    }

    public String getCity() {
        return city;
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

    public Object getVisitor_contact() {
        return visitor_contact;
    }

    public String getUpdated() {
        return updated;
    }

    public String getCreated() {
        return created;
    }

    public String getProvince() {
        return province;
    }

    public int getUser_id() {
        return user_id;
    }

    public int getItem_count() {
        return item_count;
    }

    /**
     * Returns the stored reference, which is null if setItems was never called.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public List<SetReliableUsersEntity> getSet_reliable_users() {
        return set_reliable_users;
    }

    public List<MyCommunity> getUser_communities() {
        return user_communities;
    }

    /**
     * A distinct type from OwnerUserInfo_login.SetReliableUsersEntity despite the same name and
     * almost the same fields. The imports and qualified names decide which one a piece of code
     * gets.
     */
    public static class SetReliableUsersEntity {
        private String created;
        private String contact_name;
        private String phone_no;
        private int id;
        private String updated;
        private String rely_datetime;
        private int reliable;
        private Object invite_time;
        private boolean is_disabled;
        private boolean is_invited;
        private int user_id;
        /**
         * String here but Object in the login variant, so a value read from one class cannot be
         * set on the other without conversion.
         */
        private String first_trade_time;
        private int contact_user_id;
        private boolean is_platform_contact;
        private boolean is_trade_partner;
        /**
         * Null until setUser runs, so reading nested values through getUser needs a null check.
         */
        private UserEntity user;
        private boolean is_phone_contact;

        public void setCreated(String created) {
            this.created = created;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setRely_datetime(String rely_datetime) {
            this.rely_datetime = rely_datetime;
        }

        public void setReliable(int reliable) {
            this.reliable = reliable;
        }

        public void setInvite_time(Object invite_time) {
            this.invite_time = invite_time;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setIs_invited(boolean is_invited) {
            this.is_invited = is_invited;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setFirst_trade_time(String first_trade_time) {
            this.first_trade_time = first_trade_time;
        }

        public void setContact_user_id(int contact_user_id) {
            this.contact_user_id = contact_user_id;
        }

        public void setIs_platform_contact(boolean is_platform_contact) {
            this.is_platform_contact = is_platform_contact;
        }

        public void setIs_trade_partner(boolean is_trade_partner) {
            this.is_trade_partner = is_trade_partner;
        }

        public void setUser(UserEntity user) {
            this.user = user;
        }

        public void setIs_phone_contact(boolean is_phone_contact) {
            this.is_phone_contact = is_phone_contact;
        }

        public String getCreated() {
            return created;
        }

        public String getContact_name() {
            return contact_name;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public int getId() {
            return id;
        }

        public String getUpdated() {
            return updated;
        }

        public String getRely_datetime() {
            return rely_datetime;
        }

        public int getReliable() {
            return reliable;
        }

        public Object getInvite_time() {
            return invite_time;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public boolean isIs_invited() {
            return is_invited;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getFirst_trade_time() {
            return first_trade_time;
        }

        public int getContact_user_id() {
            return contact_user_id;
        }

        public boolean isIs_platform_contact() {
            return is_platform_contact;
        }

        public boolean isIs_trade_partner() {
            return is_trade_partner;
        }

        public UserEntity getUser() {
            return user;
        }

        public boolean isIs_phone_contact() {
            return is_phone_contact;
        }

        /**
         * Its full name is OwnerUserInfo_unlogin.SetReliableUsersEntity.UserEntity. created is
         * String and email is Object, the reverse of the login variant.
         */
        public static class UserEntity {
            private String city;
            private String country;
            private String phone_no;
            private String province;
            private int id;
            private String created;
            /**
             * Object, so getEmail may return any runtime type or null. Callers must check before
             * treating it as text.
             */
            private Object email;
            private String updated;
            private String photo_address;
            private int user_id;
            private String username;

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

            public void setCity(String city) {
                this.city = city;
            }

            public void setCountry(String country) {
                this.country = country;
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

            /**
             * Returns the stored Object unchanged, with no conversion to String.
             */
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

            public String getCity() {
                return city;
            }

            public String getCountry() {
                return country;
            }
        }
    }

}
