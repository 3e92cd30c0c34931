/*
 * Receives the user's joined communities. It logs the raw body, parses the array under
 * "user_communities" and passes it to the view; request errors go to the view's load-failure
 * handler.
 */
package com.callalin.anyi.module.community.presenter;

import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class MyCommunityCallback implements HttpUtils.ResponseCallback<String> {
  final CommunityPresenter presenter;

  MyCommunityCallback(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(String t) {
    Logger.logStub(t);
    // Stays null when parsing fails, and the view is still called. showMyCommunities treats null
    // as an empty list and goes on to the location lookup.
    List<MyCommunity> myCommunities = null;
    try {
      myCommunities = JsonUtils.parseNestedList(t, MyCommunity.class, "user_communities");

    } catch (JSONException e) {
      e.printStackTrace();
    }
    presenter.view.showMyCommunities(myCommunities);
  }

  @Override
  public void onError(String errorNo, String strMsg) {
    presenter.view.onLoadFailed(errorNo, strMsg);
  }

  @Override
  public void onFinish() {

  }
}
