/*
 * Sends the set-reliable request for the contact at the captured position: the signed-in user's id
 * and the contact's id go as parallel name and value arrays on an authorized request, and the
 * reply is handled by SetReliableCallback.
 */
package com.callalin.anyi.adapter;

import android.view.View;

import com.callalin.anyi.bean.ContactBean;

import common.utils.HttpUtils;
import common.utils.UserSession;

class SetReliableClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    final int position;

    SetReliableClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String requestUrl = "https://shop.example/ne/contact/set_reliable.json";
        HttpUtils.request(requestUrl, UserSession.createAuthorizedRequest(), new String[]{"user_id", "contact_user_id"}, new String[]{""
                + UserSession.getUserInfo().getUser_id(), "" + ((ContactBean) this.adapter.contacts.get(this.position)).getUser_id()}, new SetReliableCallback(this));
    }
}
