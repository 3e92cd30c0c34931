/*
 * Click handler for the relationship list's empty layout; it holds the activity, but onClick does
 * nothing.
 */
package com.callalin.anyi.module.relationship.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

 class RelationListEmptyListener implements IEmptyLayout.OnClickEmptyLayoutListener {
final RelationShipListActivity activity;

    RelationListEmptyListener(RelationShipListActivity activity) {
        this.activity=activity;
    }

    @Override
    public void onClick(View v) {

    }
}
