/*
 * Scrolls the contacts fragment's list to the first row the adapter reports for a touched side-bar
 * letter; a -1 result means no such row, so the list stays where it is.
 */
package com.callalin.anyi.module.relationship.view;

import common.ui.SideBar;

class ContactsSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final ContactsFragment fragment;

    ContactsSideBarListener(ContactsFragment fragment){
        this.fragment=fragment;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = fragment.contactsAdapter.getPositionForSection(s.charAt(0));//第一个通讯录中相同字母开头的项
        if (position != -1) {
            fragment.listView.setSelection(position);
        }
    }
}
