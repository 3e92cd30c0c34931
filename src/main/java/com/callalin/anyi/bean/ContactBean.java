/*
 * Holds one entry of a contact list that mixes contacts with letter headers. A contact carries
 * user and phone details plus flags for phone-book and platform origin, while a header carries
 * only firstLetter and is_first_show. Values are read and written through plain accessors with no
 * checks.
 */
package com.callalin.anyi.bean;

public class ContactBean {
    /**
     * type has no meaning fixed here; it starts at 0 and changes only through setType.
     */
    private int type;

    /**
     * 用户名字
     */
    private String username;

    /**
     * 用户头像地址
     */
    private String user_photo_address;

    /**
     * 用户编号
     */
    private int user_id;

    /**
     * 添加联系人时间
     */
    private String rely_datetime;

    /**
     * 联系人名字
     */
    private String contact_name;

    /**
     * 联系人电话
     */
    private String phone_no;

    /**
     * 是否为手机联系人
     */
    private boolean is_phone_contact;

    /**
     * 是否为平台联系人
     */
    private boolean is_platform_contact;

    /**
     * 联系人姓名首字母
     */
    private String firstLetter;

    /**
     * 该项是否显示首字母
     */
    private boolean is_first_show;

    /**
     * Leaves every field at its default: strings null, ids 0, flags false.
     */
    public ContactBean() {

    }

    /**
     * Makes a header-style entry with only the letter and the show flag set; all other fields keep
     * their defaults.
     */
    public ContactBean(String firstLetter, boolean is_first_show) {
        this.firstLetter = firstLetter;
        this.is_first_show = is_first_show;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getUsername() {
        return username;
    }

    public void setUsername(String username) {
        this.username = username;
    }

    public String getUser_photo_address() {
        return user_photo_address;
    }

    public void setUser_photo_address(String user_photo_address) {
        this.user_photo_address = user_photo_address;
    }

    public int getUser_id() {
        return user_id;
    }

    public void setUser_id(int user_id) {
        this.user_id = user_id;
    }

    public String getRely_datetime() {
        return rely_datetime;
    }

    public void setRely_datetime(String rely_datetime) {
        this.rely_datetime = rely_datetime;
    }

    public String getContact_name() {
        return contact_name;
    }

    public void setContact_name(String contact_name) {
        this.contact_name = contact_name;
    }

    public String getFirstLetter() {
        return firstLetter;
    }

    public void setFirstLetter(String firstLetter) {
        this.firstLetter = firstLetter;
    }

    /**
     * Boolean getters reuse the field names, so is_first_show() reads the flag of the same name.
     */
    public boolean is_first_show() {
        return is_first_show;
    }

    public void setIs_first_show(boolean is_first_show) {
        this.is_first_show = is_first_show;
    }

    public String getPhone_no() {
        return phone_no;
    }

    public void setPhone_no(String phone_no) {
        this.phone_no = phone_no;
    }

    /**
     * is_phone_contact and is_platform_contact are independent, so an entry can have both, one or
     * neither set.
     */
    public boolean is_phone_contact() {
        return is_phone_contact;
    }

    public void setIs_phone_contact(boolean is_phone_contact) {
        this.is_phone_contact = is_phone_contact;
    }

    public boolean is_platform_contact() {
        return is_platform_contact;
    }

    public void setIs_platform_contact(boolean is_platform_contact) {
        this.is_platform_contact = is_platform_contact;
    }
}
