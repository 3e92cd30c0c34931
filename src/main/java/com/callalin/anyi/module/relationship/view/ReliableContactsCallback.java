/*
 * Turns the server's "contacts" JSON into platform-contact rows for the contacts fragment. Name,
 * photo and user id come from each entry's contact_user, and the phone-contact flag comes from the
 * entry itself. The list is sorted by first letter and passed to renderContacts. A server error
 * toasts its message and shows the fail view.
 */
package com.callalin.anyi.module.relationship.view;

import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.ReliableBean;

import common.utils.ContactLetterComparator;
import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.PinyinUtils;
import common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.json.JSONException;

class ReliableContactsCallback implements HttpUtils.ResponseCallback<String> {
    final ContactsFragment fragment;

    ReliableContactsCallback(ContactsFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onSuccess(String result) {
        try {
            List<ReliableBean> reliableList = JsonUtils.parseNestedList(result, ReliableBean.class, "contacts");
            List<ContactBean> contactList = new ArrayList<>();
            // Every field except rely_datetime and the phone-contact flag is read from the entry's
            // contact_user.
            for (int i = 0; i < reliableList.size(); i++) {
                ContactBean bean = new ContactBean();
                bean.setUsername(reliableList.get(i).getContact_user().getUsername());
                // Upper-casing the pinyin first letter of the username lets the comparator treat
                // "a" and "A" as one group.
                bean.setFirstLetter(PinyinUtils.firstLetter(reliableList.get(i).getContact_user().getUsername()).toUpperCase());
                bean.setUser_photo_address(reliableList.get(i).getContact_user().getPhoto_address());
                bean.setUser_id(reliableList.get(i).getContact_user().getUser_id());
                bean.setRely_datetime(reliableList.get(i).getRely_datetime());
                // Rows built here always have the platform flag set; whether a row is also a phone
                // contact is taken from the entry.
                bean.setIs_platform_contact(true);
                bean.setIs_phone_contact(reliableList.get(i).isIs_phone_contact());
                contactList.add(bean);
            }
            // Sorting by first letter keeps same-letter rows next to each other before rendering.
            Collections.sort(contactList, new ContactLetterComparator());
            fragment.renderContacts(contactList);
        } catch (JSONException e) {
            // A parse failure is logged and the fail view is shown.
            e.printStackTrace();
            fragment.showFailView();
        }
    }

    @Override
    public void onError(String code, String msg) {
        ToastUtils.showToast(fragment.getActivity(), msg);
        fragment.showFailView();
    }

    @Override
    public void onFinish() {
    }
}
