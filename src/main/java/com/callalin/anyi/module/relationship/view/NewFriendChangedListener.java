/*
 * Turns an adapter data change into an activity result that asks the caller to reload.
 */
package com.callalin.anyi.module.relationship.view;

import android.app.Activity;
import android.content.Intent;

import com.callalin.anyi.adapter.ContactListAdapter;

import common.utils.AppConstants;

class NewFriendChangedListener implements ContactListAdapter.OnDataChangedListener {
    final NewFriendActivity activity;

    NewFriendChangedListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    // 设了信赖：返回时 RelationShipListActivity（resultCode 0）读 isNeedReload 重新加载
    @Override
    public void onChanged() {
        // This only sets the result, which reaches the caller when the activity finishes; repeat
        // calls overwrite it with the same value.
        activity.setResult(Activity.RESULT_CANCELED, new Intent().putExtra(AppConstants.NEED_RELOAD_FLAG, true));
    }
}
