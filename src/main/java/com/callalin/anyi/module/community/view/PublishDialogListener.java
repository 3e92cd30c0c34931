/*
 * Sends the membership update for the tapped community once the user answers the sync dialog:
 * onConfirm passes onSale true, onCancel false. Both rely on selectedCommunity set by
 * ItemClickListener and on a logged-in user.
 */
package com.callalin.anyi.module.community.view;

import common.utils.AlertDialogHelper;
import common.utils.UserSession;

class PublishDialogListener implements AlertDialogHelper.DialogListener {
  final CommunityActivity activity;

  PublishDialogListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onConfirm() {
    activity.presenter.updateCommunityMembership(UserSession.getUserInfo()
        .getUser_id(), activity
        .selectedCommunity.getCommunity_id(), true);
  }

  @Override
  public void onCancel() {
    activity.presenter.updateCommunityMembership(UserSession.getUserInfo().getUser_id(), activity
        .selectedCommunity.getCommunity_id(), false);
  }
}
