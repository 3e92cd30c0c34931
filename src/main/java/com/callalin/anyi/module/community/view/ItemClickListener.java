/*
 * Decides what a list tap does from the activity's mode. Modes 1002 and 1004 save the tapped
 * community and return it; mode 1003 joins it, first loading the user's on-sale items once; -1
 * only shows an error toast. In modes 1002, 1003 and 1004, a tap on the footer at position
 * communities.size() opens LocationActivity, and rows with an empty community name are ignored.
 */
package com.callalin.anyi.module.community.view;

import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.Community;

import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

/**
 * PinnedSection列表项发生点击
 */

class ItemClickListener implements AdapterView.OnItemClickListener {
  final CommunityActivity activity;

  ItemClickListener(CommunityActivity activity) {
    this.activity = activity;
  }

  @Override
  public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
    switch (activity.mode) {
      case -1:
        ToastUtils.showToast(activity, "出错了!");
        break;

      case 1002:
      case 1004:
        if (position < activity.communities.size()) {
          Community community = activity.communities.get(position);
          if (!TextUtils.isEmpty(community.getCommunityName())) {
            activity.saveCommunity(community);
            activity.returnCommunity(community);
          }
        } else if (position == activity.communities.size()) {
          activity.openLocationPicker();
        }
        break;

      case 1003:
        if (position < activity.communities.size()) {
          activity.selectedCommunity = activity.communities.get(position);
          if (!TextUtils.isEmpty(activity.selectedCommunity.getCommunityName())) {
            // The flag is cleared before the request, so repeated taps do not request again; items
            // load with isOnSale 1 behind a loading dialog, and showMyPublishes continues from
            // there.
            if (activity.pendingFirstLoad) {
              activity.pendingFirstLoad = false;
              LoadingDialogUtils.show(activity, "", true);
              activity.presenter.loadMyPublishes(UserSession.getUserInfo().getUser_id(), 1);
            } else {
              // Later taps reuse the cached list; while it is still null (request pending or parse
              // failed), the tap does nothing.
              if (activity.myPublishes != null) {
                activity.syncPublishedItems(activity.myPublishes);
              }
            }
          }
        } else if (position == activity.communities.size()) {
          activity.openLocationPicker();
        }
        break;
    }
  }
}
