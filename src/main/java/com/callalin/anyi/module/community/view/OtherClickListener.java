/*
 * The top bar's other button closes the screen with the same exit animations the back key uses.
 */
package com.callalin.anyi.module.community.view;

import com.callalin.anyi.R;

import common.ui.Topbar;
import common.utils.Navigator;

class OtherClickListener implements Topbar.OnOtherListener {
  final CommunityActivity activity;

  OtherClickListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onOtherListener() {
    Navigator.finishActivityWithAnim(activity, R.anim.immobility, R.anim
        .activity_exit_down);
  }
}
