/*
 * Dialog listener that, on confirm, hands the current user's id, the community id at a stored list
 * position and that position to MyCommunityActivity's presenter; cancelling does nothing.
 */
package com.callalin.anyi.module.mycommunity.view;

import common.utils.AlertDialogHelper;
import common.utils.UserSession;

class CommunityDeleteListener implements AlertDialogHelper.DialogListener {
    final MyCommunityActivity activity;
    final int position;

    CommunityDeleteListener(MyCommunityActivity activity, int position) {
        this.activity = activity;
        this.position = position;
    }

    @Override
    public void onConfirm() {
        int userId = UserSession.getUserInfo().getUser_id();
        // position must still be a valid index into activity.communities when the dialog is
        // confirmed.
        int communityId = activity.communities.get(position).getCommunity_id();
        activity.presenter.disableCommunity(userId, communityId, position);
    }

    @Override
    public void onCancel() {
    }
}
