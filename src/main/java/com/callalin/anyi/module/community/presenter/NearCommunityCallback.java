/*
 * Parses nearby communities from the "communities" array and hands them to the view. A request
 * error goes to the view's onJoinFailed, which toasts the message and shows the list.
 */
package com.callalin.anyi.module.community.presenter;

import com.callalin.anyi.bean.NearCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class NearCommunityCallback implements HttpUtils.ResponseCallback<String> {
  final CommunityPresenter presenter;

  NearCommunityCallback(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(String t) {
    try {
      List<NearCommunity> nearCommunities = JsonUtils.parseNestedList(t, NearCommunity.class,
          "communities");
      // Sits inside the try, so a parse failure only prints the stack trace and the view receives
      // nothing.
      presenter.view.showNearCommunities(nearCommunities);
    } catch (JSONException e) {
      e.printStackTrace();
    }
  }

  @Override
  public void onError(String errorNo, String strMsg) {
    presenter.view.onJoinFailed(errorNo, strMsg);
  }

  @Override
  public void onFinish() {

  }
}
