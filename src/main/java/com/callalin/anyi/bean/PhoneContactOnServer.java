/*
 * Holds one contact record as flat mutable data. Each setter stores its argument unchanged and
 * each getter returns it, with no validation and no required call order. Unlike the contact
 * entities nested in the two OwnerUserInfo classes, every time-like field here is a String and
 * there is no nested user object.
 */
package com.callalin.anyi.bean;

public class PhoneContactOnServer {
    private String created;
    private String contact_name;
    private String phone_no;
    private int id;
    private String updated;
    private String rely_datetime;
    /**
     * No range is enforced, so any int is stored as given.
     */
    private int reliable;
    private String invite_time;
    private boolean is_disabled;
    private boolean is_invited;
    private int user_id;
    private String first_trade_time;
    /**
     * A String beside the int contact_user_id. Setting one does not update the other, so they can
     * disagree.
     */
    private String contact_user;
    private int contact_user_id;
    private boolean is_platform_contact;
    private boolean is_trade_partner;
    private boolean is_phone_contact;

    public void setReliable(int reliable) {
        this.reliable = reliable;
    }

    public void setFirst_trade_time(String first_trade_time) {
        this.first_trade_time = first_trade_time;
    }

    public void setContact_user(String contact_user) {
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

    public void setCreated(String created) {
        this.created = created;
    }

    public void setUpdated(String updated) {
        this.updated = updated;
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

    public String getContact_user() {
        return contact_user;
    }

    public int getContact_user_id() {
        return contact_user_id;
    }

    /**
     * Named isIs_ because the JavaBeans "is" prefix is added to a field that already starts with
     * is_. Renaming the field leaves this accessor name unchanged.
     */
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

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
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
}
