/*
 * The fail view's reload button restarts the full chain in reloadCommunities, which clears the
 * list and reloads the joined and nearby communities.
 */
package com.callalin.anyi.module.community.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ReloadClickListener implements IFailLayout.OnClickReloadButtonListener {
  final CommunityActivity activity;

  ReloadClickListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onClick(View v) {
    activity.reloadCommunities();
  }
}
