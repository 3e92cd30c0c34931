/*
 * Scrolls the relationship list to the first row the adapter reports for a touched side-bar
 * letter; -1 means the letter has no section, so the list stays put.
 */
package com.callalin.anyi.module.relationship.view;

import common.ui.SideBar;

class RelationListSideBarListener implements SideBar.OnTouchingLetterChangedListener {
    final RelationShipListActivity activity;

    RelationListSideBarListener(RelationShipListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onTouchingLetterChanged(String s) {
        int position = activity.adapter.getPositionForSection(s.charAt(0));//第一个通讯录中相同字母开头的项
        if (position != -1) {
            activity.listView.setSelection(position);
        }
    }
}
