/*
 * Callbacks a relationship presenter uses to show contacts, report failure or no data, and ask for
 * phone contacts.
 */
package com.callalin.anyi.module.relationship.view;

import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.PhoneContact;

import java.util.List;

public interface RelationShipView {
    void showContacts(List<ContactBean> contacts);
    List<PhoneContact> getPhoneContacts();
    void onLoadFailed(String code,String msg);
    void onNothingLoaded();
}
