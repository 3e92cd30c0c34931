/*
 * Turns the reliable-contacts response into sorted ContactBean rows for the view. Each parsed
 * ReliableBean is copied field by field from its contact user, with the rely time taken from the
 * outer entry. The list is then sorted and shown. Parse errors and HTTP errors both end in the
 * view's onLoadFailed.
 */
package com.callalin.anyi.module.relationship.presenter;

import com.callalin.anyi.bean.ContactBean;
import com.callalin.anyi.bean.ReliableBean;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.PinyinUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class ReliableCallback implements HttpUtils.ResponseCallback<String> {
    final RelationshipPresenter presenter;

    ReliableCallback(RelationshipPresenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {
        try {
            // Parses the list nested under the contact key. An empty list skips the loop and still
            // reaches showContacts.
            List<ReliableBean> reliable_contacts = JsonUtils.parseNestedList(response, ReliableBean.class, "contact");
            List<ContactBean> contactBeen = new ArrayList<>();
            for (int i = 0; i < reliable_contacts.size(); i++) {
                ContactBean contactBean = new ContactBean();
                contactBean.setUsername(reliable_contacts.get(i).getContact_user().getUsername());
                // The first letter from PinyinUtils is upper-cased, so a lower-case initial yields
                // the same letter as an upper-case one.
                contactBean.setFirstLetter(PinyinUtils.firstLetter(reliable_contacts.get(i).getContact_user().getUsername()).toUpperCase());
                contactBean.setUser_photo_address(reliable_contacts.get(i).getContact_user().getPhoto_address());
                contactBean.setUser_id(reliable_contacts.get(i).getContact_user().getUser_id());
                contactBean.setRely_datetime(reliable_contacts.get(i).getRely_datetime());
                contactBeen.add(contactBean);
            }
            presenter.sortContacts(contactBeen);
            presenter.view.showContacts(contactBeen);
        } catch (JSONException e) {
            e.printStackTrace();
            // The exception's simple class name fills the error slot, so JSON failures take the
            // same shape as onError.
            presenter.view.onLoadFailed(e.getClass().getSimpleName(), e.getMessage());
        }
    }

    @Override
    public void onError(String error, String msg) {
        presenter.view.onLoadFailed(error, msg);
    }

    @Override
    public void onFinish() {

    }
}
