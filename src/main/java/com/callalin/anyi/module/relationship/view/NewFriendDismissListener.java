/*
 * Forwards every dismiss of the new-friend popup to closeSearch, so the title bar is restored.
 */
package com.callalin.anyi.module.relationship.view;

import android.widget.PopupWindow;

class NewFriendDismissListener implements PopupWindow.OnDismissListener {
    final NewFriendActivity activity;

    NewFriendDismissListener(NewFriendActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onDismiss() {
        activity.closeSearch();
    }
}
