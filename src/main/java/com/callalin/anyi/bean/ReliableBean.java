/*
 * Holds one contact relation record: flags for how the contact is known, timestamps kept as
 * strings, a phone number and name, and optionally the full contact user as a nested
 * ContactUserEntity. Setters store values as given and getters return them; the class neither
 * implements Serializable nor computes anything. Unset strings and the nested object read as null,
 * ints as 0, and flags as false.
 */
package com.callalin.anyi.bean;

public class ReliableBean {
    /**
     * Held as an int with no range check, so any value passed to setReliable is kept.
     */
    private int reliable;
    private String first_trade_time;
    /**
     * contact_user and contact_user_id are set separately. Nothing keeps contact_user_id equal to
     * the nested entity's user_id or id, and contact_user stays null until setContact_user is
     * called.
     */
    private ContactUserEntity contact_user;
    private int contact_user_id;
    /**
     * The four flags is_platform_contact, is_invited, is_phone_contact and is_trade_partner are
     * independent; none excludes another, so all can be true at once.
     */
    private boolean is_platform_contact;
    private boolean is_invited;
    /**
     * invite_time, first_trade_time, rely_datetime, created and updated are unparsed strings.
     * Setting is_invited does not fill invite_time, and filling invite_time does not set
     * is_invited.
     */
    private String invite_time;
    private String rely_datetime;
    private int id;
    private boolean is_phone_contact;
    private boolean is_trade_partner;
    private String updated;
    private String created;
    /**
     * phone_no and contact_name are stored here apart from the nested entity's phone_no and
     * username, which may differ.
     */
    private String phone_no;
    private String contact_name;
    /**
     * The owning user's id, separate from contact_user_id; both read as 0 when unset.
     */
    private int user_id;
    /**
     * Only stored; nothing in this class refuses other setters when it is true.
     */
    private boolean is_disabled;

    public void setReliable(int reliable) {
        this.reliable = reliable;
    }

    public void setFirst_trade_time(String first_trade_time) {
        this.first_trade_time = first_trade_time;
    }

    public void setContact_user(ContactUserEntity contact_user) {
        this.contact_user = contact_user;
    }

    public void setContact_user_id(int contact_user_id) {
        this.contact_user_id = contact_user_id;
    }

    public void setIs_platform_contact(boolean is_platform_contact) {
        this.is_platform_contact = is_platform_contact;
    }

    public void setIs_invited(boolean is_invited) {
        this.is_invited = is_invited;
    }

    public void setInvite_time(String invite_time) {
        this.invite_time = invite_time;
    }

    public void setRely_datetime(String rely_datetime) {
        this.rely_datetime = rely_datetime;
    }

    public void setId(int id) {
        this.id = id;
    }

    public void setIs_phone_contact(boolean is_phone_contact) {
        this.is_phone_contact = is_phone_contact;
    }

    public void setIs_trade_partner(boolean is_trade_partner) {
        this.is_trade_partner = is_trade_partner;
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

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public void setIs_disabled(boolean is_disabled) {
        this.is_disabled = is_disabled;
    }

    public int getReliable() {
        return reliable;
    }

    public String getFirst_trade_time() {
        return first_trade_time;
    }

    /**
     * Returns the stored object itself, so changes made through it show in this record.
     */
    public ContactUserEntity getContact_user() {
        return contact_user;
    }

    public int getContact_user_id() {
        return contact_user_id;
    }

    public boolean isIs_platform_contact() {
        return is_platform_contact;
    }

    public boolean isIs_invited() {
        return is_invited;
    }

    public String getInvite_time() {
        return invite_time;
    }

    public String getRely_datetime() {
        return rely_datetime;
    }

    public int getId() {
        return id;
    }

    public boolean isIs_phone_contact() {
        return is_phone_contact;
    }

    public boolean isIs_trade_partner() {
        return is_trade_partner;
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

    public String getContact_name() {
        return contact_name;
    }

    public int getUser_id() {
        return user_id;
    }

    public boolean isIs_disabled() {
        return is_disabled;
    }

    /**
     * Static nested class, so it can be built without a ReliableBean. It carries its own id and
     * user_id, and its fields are plain strings and ints with no format checks, including phone_no
     * and email.
     */
    public static class ContactUserEntity {
        private String province;
        private String photo_address;
        private String country;
        private String username;
        private int user_id;
        private String phone_no;
        private String created;
        private String updated;
        private int id;
        private String city;
        private String email;

        public void setProvince(String province) {
            this.province = province;
        }

        public void setPhoto_address(String photo_address) {
            this.photo_address = photo_address;
        }

        public void setCountry(String country) {
            this.country = country;
        }

        public void setUsername(String username) {
            this.username = username;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setPhone_no(String phone_no) {
            this.phone_no = phone_no;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setId(int id) {
            this.id = id;
        }

        public void setCity(String city) {
            this.city = city;
        }

        public void setEmail(String email) {
            this.email = email;
        }

        public String getProvince() {
            return province;
        }

        public String getPhoto_address() {
            return photo_address;
        }

        public String getCountry() {
            return country;
        }

        public String getUsername() {
            return username;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getPhone_no() {
            return phone_no;
        }

        public String getCreated() {
            return created;
        }

        public String getUpdated() {
            return updated;
        }

        public int getId() {
            return id;
        }

        public String getCity() {
            return city;
        }

        public String getEmail() {
            return email;
        }
    }
}
