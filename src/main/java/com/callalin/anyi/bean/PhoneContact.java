/*
 * The name and phone number of one contact, set in the constructor and not exposed through
 * getters.
 */
package com.callalin.anyi.bean;

/**
 * 手机通讯录中的一个联系人，以 JSON 数组上传到 contact/create
 */
public class PhoneContact {
    private String contact_name;
    private String phone_no;

    public PhoneContact(String contact_name, String phone_no) {
        this.contact_name = contact_name;
        this.phone_no = phone_no;
    }
}
