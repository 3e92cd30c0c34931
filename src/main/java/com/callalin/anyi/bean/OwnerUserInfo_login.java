/*
 * Holds a user's profile as plain mutable data. The top-level class keeps scalar profile values,
 * one visitor contact and four lists, and its static nested classes model that contact and the
 * list entries. Nothing is computed or checked: each setter stores its argument as given and each
 * getter returns the stored value or reference. Lists passed in are therefore shared with the
 * caller, not copied. Fields keep the defaults 0, false or null until their setter runs, and no
 * call order is required.
 */
package com.callalin.anyi.bean;

import java.util.List;

/**
 * Declares no constructor, so only the implicit no-argument one exists and all state arrives
 * through the setters afterwards. It does not override equals or hashCode, so two instances
 * holding the same values still compare by identity.
 */
public class OwnerUserInfo_login {
    private String username;
    /**
     * Plain counter with no link to any list. Nothing here keeps finished_order_count or
     * item_count in step with other fields.
     */
    private int finished_order_count;
    private String province;
    /**
     * The one field typed as a nested entity rather than a list. It stays null until
     * setVisitor_contact runs, so chained calls such as getVisitor_contact().getPhone_no() need a
     * null check first.
     */
    private VisitorContactEntity visitor_contact;
    /**
     * Not derived from items. For example, after setItems is given a list of 3 entries,
     * getItem_count still returns 0 unless setItem_count(3) is also called.
     */
    private int item_count;
    private String country;
    private String updated;
    /**
     * Typed Object, unlike updated and the created fields of the nested entities, which are all
     * String. Whatever runtime type the setter received comes back unchanged, so callers must test
     * the type before casting.
     */
    private Object created;
    private String city;
    /**
     * id and user_id are separate ints, and no code here relates one to the other.
     */
    private int id;
    private int user_id;
    private String photo_address;
    /**
     * ItemsEntity and MyCommunity have no import, so they resolve within package
     * com.callalin.anyi.bean. All four list fields are null, not empty, until set.
     */
    private List<ItemsEntity> items;
    private List<VisitorKnowContactsEntity> visitor_know_contacts;
    private List<MyCommunity> user_communities;
    private List<SetReliableUsersEntity> set_reliable_users;

    public void setUsername(String username) {
        this.username = username;
    }

    public void setFinished_order_count(int finished_order_count) {
        this.finished_order_count = finished_order_count;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public void setVisitor_contact(VisitorContactEntity visitor_contact) {
        this.visitor_contact = visitor_contact;
    }

    public void setItem_count(int item_count) {
        this.item_count = item_count;
    }

    public void setCountry(String country) {
        this.country = country;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
    }

    public void setCreated(Object created) {
        this.created = created;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setPhoto_address(String photo_address) {
        this.photo_address = photo_address;
    }

    /**
     * Stores the caller's list reference itself. Later adds or removes on that list show up
     * through getItems, and passing null clears the field.
     */
    public void setItems(List<ItemsEntity> items) {
        this.items = items;
    }

    public void setVisitor_know_contacts(List<VisitorKnowContactsEntity> visitor_know_contacts) {
        this.visitor_know_contacts = visitor_know_contacts;
    }

    public void setUser_communities(List<MyCommunity> user_communities) {
        this.user_communities = user_communities;
    }

    public void setSet_reliable_users(List<SetReliableUsersEntity> set_reliable_users) {
        this.set_reliable_users = set_reliable_users;
    }

    public String getUsername() {
        return username;
    }

    public int getFinished_order_count() {
        return finished_order_count;
    }

    public String getProvince() {
        return province;
    }

    public VisitorContactEntity getVisitor_contact() {
        return visitor_contact;
    }

    public int getItem_count() {
        return item_count;
    }

    public String getCountry() {
        return country;
    }

    public String getUpdated() {
        return updated;
    }

    public Object getCreated() {
        return created;
    }

    public String getCity() {
        return city;
    }

    public int getId() {
        return id;
    }

    public int getUser_id() {
        return user_id;
    }

    public String getPhoto_address() {
        return photo_address;
    }

    /**
     * Returns the stored reference, so changes made through the returned list change this object's
     * state. The result is null if setItems was never called.
     */
    public List<ItemsEntity> getItems() {
        return items;
    }

    public List<VisitorKnowContactsEntity> getVisitor_know_contacts() {
        return visitor_know_contacts;
    }

    public List<MyCommunity> getUser_communities() {
        return user_communities;
    }

    public List<SetReliableUsersEntity> getSet_reliable_users() {
        return set_reliable_users;
    }

    /**
     * The class is static, so it can be built without an outer instance, as new
     * OwnerUserInfo_login.VisitorContactEntity(). It shares no supertype with the other
     * contact-like classes here, so copying data between them means copying field by field.
     */
    public static class VisitorContactEntity {
        private boolean is_phone_contact;
        private boolean is_platform_contact;
        private String contact_name;
        private int contact_user_id;
        private String created;
        private int id;
        private String updated;
        /**
         * An int beside the boolean flags. No range is enforced, so any int, including negatives,
         * is stored as given.
         */
        private int reliable;
        private boolean is_invited;
        private boolean is_trade_partner;
        private boolean is_disabled;
        /**
         * invite_time and first_trade_time are Object, while rely_datetime below is String.
         * Callers must check the runtime type before using them.
         */
        private Object invite_time;
        private int user_id;
        private Object first_trade_time;
        private String rely_datetime;
        private String phone_no;

        public void setIs_phone_contact(boolean is_phone_contact) {
            this.is_phone_contact = is_phone_contact;
        }

        public void setIs_platform_contact(boolean is_platform_contact) {
            this.is_platform_contact = is_platform_contact;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_user_id(int contact_user_id) {
            this.contact_user_id = contact_user_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setReliable(int reliable) {
            this.reliable = reliable;
        }

        public void setIs_invited(boolean is_invited) {
            this.is_invited = is_invited;
        }

        public void setIs_trade_partner(boolean is_trade_partner) {
            this.is_trade_partner = is_trade_partner;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setInvite_time(Object invite_time) {
            this.invite_time = invite_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setFirst_trade_time(Object first_trade_time) {
            this.first_trade_time = first_trade_time;
        }

        public void setRely_datetime(String rely_datetime) {
            this.rely_datetime = rely_datetime;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        /**
         * Follows the JavaBeans pattern of an "is" prefix on a boolean whose field already starts
         * with is_, which gives isIs_. Renaming the field does not rename this accessor.
         */
        public boolean isIs_phone_contact() {
            return is_phone_contact;
        }

        public boolean isIs_platform_contact() {
            return is_platform_contact;
        }

        public String getContact_name() {
            return contact_name;
        }

        public int getContact_user_id() {
            return contact_user_id;
        }

        public String getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        public String getUpdated() {
            return updated;
        }

        public int getReliable() {
            return reliable;
        }

        public boolean isIs_invited() {
            return is_invited;
        }

        public boolean isIs_trade_partner() {
            return is_trade_partner;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public Object getInvite_time() {
            return invite_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getFirst_trade_time() {
            return first_trade_time;
        }

        public String getRely_datetime() {
            return rely_datetime;
        }

        public String getPhone_no() {
            return phone_no;
        }
    }


    /**
     * Holds the same flags and ids as VisitorContactEntity but has no phone_no. Its rely_datetime
     * is typed Object rather than String, so code that handles both classes cannot treat that
     * field the same way.
     */
    public static class VisitorKnowContactsEntity {
        private boolean is_phone_contact;
        private boolean is_platform_contact;
        private String contact_name;
        private int contact_user_id;
        private String created;
        private int id;
        private String updated;
        /**
         * Object here but String in VisitorContactEntity and SetReliableUsersEntity. A value read
         * from this class cannot be passed to those setters without conversion.
         */
        private Object rely_datetime;
        private int reliable;
        private boolean is_invited;
        private boolean is_trade_partner;
        private boolean is_disabled;
        private Object invite_time;
        private int user_id;
        private Object first_trade_time;

        public void setIs_phone_contact(boolean is_phone_contact) {
            this.is_phone_contact = is_phone_contact;
        }

        public void setIs_platform_contact(boolean is_platform_contact) {
            this.is_platform_contact = is_platform_contact;
        }

        public void setContact_name(String contact_name) {
            this.contact_name = contact_name;
        }

        public void setContact_user_id(int contact_user_id) {
            this.contact_user_id = contact_user_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setRely_datetime(Object rely_datetime) {
            this.rely_datetime = rely_datetime;
        }

        public void setReliable(int reliable) {
            this.reliable = reliable;
        }

        public void setIs_invited(boolean is_invited) {
            this.is_invited = is_invited;
        }

        public void setIs_trade_partner(boolean is_trade_partner) {
            this.is_trade_partner = is_trade_partner;
        }

        public void setIs_disabled(boolean is_disabled) {
            this.is_disabled = is_disabled;
        }

        public void setInvite_time(Object invite_time) {
            this.invite_time = invite_time;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setFirst_trade_time(Object first_trade_time) {
            this.first_trade_time = first_trade_time;
        }

        public boolean isIs_phone_contact() {
            return is_phone_contact;
        }

        public boolean isIs_platform_contact() {
            return is_platform_contact;
        }

        public String getContact_name() {
            return contact_name;
        }

        public int getContact_user_id() {
            return contact_user_id;
        }

        public String getCreated() {
            return created;
        }

        public int getId() {
            return id;
        }

        public String getUpdated() {
            return updated;
        }

        /**
         * Returns Object, so callers must check the type or convert before reading the value as a
         * date string.
         */
        public Object getRely_datetime() {
            return rely_datetime;
        }

        public int getReliable() {
            return reliable;
        }

        public boolean isIs_invited() {
            return is_invited;
        }

        public boolean isIs_trade_partner() {
            return is_trade_partner;
        }

        public boolean isIs_disabled() {
            return is_disabled;
        }

        public Object getInvite_time() {
            return invite_time;
        }

        public int getUser_id() {
            return user_id;
        }

        public Object getFirst_trade_time() {
            return first_trade_time;
        }
    }

    /**
     * Besides the contact flags and ids, this class adds a nested user record and phone_no. It is
     * a different type from OwnerUserInfo_unlogin.SetReliableUsersEntity, and in that class
     * first_trade_time is String rather than Object.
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
        private Object first_trade_time;
        private int contact_user_id;
        private boolean is_platform_contact;
        private boolean is_trade_partner;
        /**
         * Null until setUser runs. getUser().getUsername() throws NullPointerException on an entry
         * whose user was never set.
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

        public void setFirst_trade_time(Object first_trade_time) {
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

        public Object getFirst_trade_time() {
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
         * Nested inside SetReliableUsersEntity, so its full name is
         * OwnerUserInfo_login.SetReliableUsersEntity.UserEntity. Here created is Object and email
         * is String; the UserEntity in OwnerUserInfo_unlogin swaps those two types.
         */
        public static class UserEntity {
            private String city;
            private String country;
            /**
             * Object, like the outer class's created, so a caller reading it must check the type
             * before casting.
             */
            private Object created;
            private String province;
            private String username;
            private int id;
            private String updated;
            private String phone_no;
            private String photo_address;
            private int user_id;
            /**
             * String here, so getEmail can be used as text directly, unlike in the unlogin
             * variant.
             */
            private String email;

            public void setUsername(String username) {
                this.username = username;
            }

            public void setCountry(String country) {
                this.country = country;
            }

            public void setProvince(String province) {
                this.province = province;
            }

            public void setPhone_no(String phone_no) {
                this.phone_no = phone_no;
            }

            public void setUser_id(int user_id) {
                this.user_id = user_id;
            }

            public void setUpdated(String updated) {
                this.updated = updated;
            }

            public void setId(int id) {
                this.id = id;
            }

            public void setEmail(String email) {
                this.email = email;
            }

            public void setPhoto_address(String photo_address) {
                this.photo_address = photo_address;
            }

            public void setCreated(Object created) {
                this.created = created;
            }

            public void setCity(String city) {
                this.city = city;
            }

            public String getUsername() {
                return username;
            }

            public String getCountry() {
                return country;
            }

            public String getProvince() {
                return province;
            }

            public String getPhone_no() {
                return phone_no;
            }

            public int getUser_id() {
                return user_id;
            }

            public String getUpdated() {
                return updated;
            }

            public int getId() {
                return id;
            }

            public String getEmail() {
                return email;
            }

            public String getPhoto_address() {
                return photo_address;
            }

            public Object getCreated() {
                return created;
            }

            public String getCity() {
                return city;
            }
        }
    }

}
