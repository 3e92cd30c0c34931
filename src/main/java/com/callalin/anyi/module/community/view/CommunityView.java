/*
 * Callbacks the presenter's response handlers use to update the screen: results for joined
 * communities, published items and nearby communities, two failure paths, and onFinish after a
 * membership update.
 */
package com.callalin.anyi.module.community.view;

import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.bean.MyPublish;
import com.callalin.anyi.bean.NearCommunity;

import java.util.List;

public interface CommunityView {
  void showMyCommunities(List<MyCommunity> myCommunities);

  void onLoadFailed(String errorNo, String strMsg);

  void showMyPublishes(List<MyPublish> myPublishes);

  void showNearCommunities(List<NearCommunity> nearCommunities);

  void onJoinFailed(String errorNo, String strMsg);

  void onFinish();
}
