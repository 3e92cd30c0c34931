/*
 * Retries the contacts fragment's load from its fail layout, based on fragment.loadType: 1 calls
 * reloadContacts, 2 loads platform contacts for the signed-in user, and any other value does
 * nothing.
 */
package com.callalin.anyi.module.relationship.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;
import common.utils.UserSession;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
    final ContactsFragment fragment;

    ReloadClickListener(ContactsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
        switch (fragment.loadType) {
            case 1:
                fragment.reloadContacts();
                break;
            case 2:
                fragment.loadPlatformContacts(UserSession.getUserInfo().getUser_id());
                break;
            default:
                break;
        }
    }
}
