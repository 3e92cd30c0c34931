/*
 * Handles the invite button shown for phone contacts who are not platform users: it reads that
 * contact's phone number from the adapter's list and hands it to sendSms together with a fixed
 * invitation text.
 */
package com.callalin.anyi.adapter;

import android.view.View;

import com.callalin.anyi.bean.ContactBean;

class InviteClickListener implements View.OnClickListener {

    final ContactListAdapter adapter;

    final int position;

    InviteClickListener(ContactListAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    public void onClick(View view) {
        String phone = ((ContactBean) this.adapter.contacts.get(this.position)).getPhone_no();
        this.adapter.sendSms(phone, "嘿，还记得我那些不舍得扔又用不到的东西吗？最近我通过闲邻，把它们交易了出去。买家都是周边社区的人，不用操心发快递。我记得你也有一些闲置，不妨试一下。http://shop.example/ne/update");
    }
}
