/*
 * Describes one contact entry: ids, several independent flags, contact details and raw time
 * strings, plus an optional nested UserEntity holding account details. The snake_case fields
 * mirror the keys of the sample in the Javadoc. Every member is a plain getter or setter, so
 * nothing validates, parses or cross-checks values. This class is not Serializable, and UserEntity
 * is a static nested class, so a UserEntity can be created and used without any ReliedBean.
 */
package com.callalin.anyi.bean;

/**
 * 联系人
 */
public class ReliedBean {

    /**
     * reliable : -1
     * first_trade_time : null
     * contact_user_id : 0
     * is_platform_contact : true
     * is_invited : true
     * invite_time :
     * rely_datetime :
     * id : 3
     * is_phone_contact : false
     * is_trade_partner : false
     * updated : null
     * created :
     * phone_no :
     * contact_name :
     * user_id : 48
     * is_disabled : false
     * user : null
     */

    private int reliable;
    /**
     * first_trade_time, invite_time, rely_datetime, updated and created are raw Strings that
     * nothing here parses; first_trade_time and updated are null in the sample, so callers must
     * null-check them.
     */
    private String first_trade_time;
    /**
     * contact_user_id is 0 in the sample and also 0 when never set, so the value alone does not
     * show whether it was filled.
     */
    private int contact_user_id;
    /**
     * is_platform_contact, is_invited, is_phone_contact and is_trade_partner are separate
     * booleans; nothing enforces any combination, so callers must test each one on its own.
     */
    private boolean is_platform_contact;
    private boolean is_invited;
    private String invite_time;
    private String rely_datetime;
    private int id;
    private boolean is_phone_contact;
    private boolean is_trade_partner;
    private String updated;
    private String created;
    /**
     * phone_no and contact_name are stored as given, with no format or emptiness check.
     */
    private String phone_no;
    private String contact_name;
    /**
     * user_id matches the nested UserEntity's user_id in the sample (48), but the two are set
     * separately and nothing keeps them equal.
     */
    private int user_id;
    private boolean is_disabled;
    /**
     * Null in the sample and until setUser is called, so callers of getUser() must null-check
     * before reading its fields.
     */
    private UserEntity user;

    /**
     * reliable can be negative, as the sample's -1 shows; the setter enforces no range, and the
     * field reads 0 when never set.
     */
    public void setReliable(int reliable) {
        this.reliable = reliable;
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

    public void setUser(UserEntity user) {
        this.user = user;
    }

    public int getReliable() {
        return reliable;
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

    public UserEntity getUser() {
        return user;
    }

    /**
     * Built only by its implicit no-argument constructor and filled through setters, so every
     * String is null and both ints are 0 until set.
     */
    public static class UserEntity {

        /**
         * city :
         * country :
         * province :
         * phone_no :
         * updated : null
         * user_id : 48
         * created :
         * email :
         * id : 40
         * photo_address :
         * username :
         */

        private String city;
        private String country;
        private String province;
        /**
         * This phone_no and the phone_no on ReliedBean are independent fields; updating one leaves
         * the other unchanged.
         */
        private String phone_no;
        private String updated;
        private int user_id;
        private String created;
        private String email;
        /**
         * id (40 in the sample) and user_id (48) are different numbers, so code looking up the
         * user must pick the right one.
         */
        private int id;
        private String photo_address;
        private String username;

        public void setCity(String city) {
            this.city = city;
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

        public void setUpdated(String updated) {
            this.updated = updated;
        }

        public void setUser_id(int user_id) {
            this.user_id = user_id;
        }

        public void setCreated(String created) {
            this.created = created;
        }

        public void setEmail(String email) {
            this.email = email;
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

        public String getCity() {
            return city;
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

        public String getUpdated() {
            return updated;
        }

        public int getUser_id() {
            return user_id;
        }

        public String getCreated() {
            return created;
        }

        public String getEmail() {
            return email;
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
    }

}
