/*
 * Click handler for the contacts fragment's empty layout; it holds the fragment, but onClick takes
 * no action.
 */
package com.callalin.anyi.module.relationship.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyClickListener implements  IEmptyLayout.OnClickEmptyLayoutListener {
final ContactsFragment fragment;

    EmptyClickListener(ContactsFragment fragment) {
        this.fragment=fragment;
    }

    @Override
    public void onClick(View v) {
    }
}
