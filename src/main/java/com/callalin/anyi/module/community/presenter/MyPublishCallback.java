/*
 * Parses the user's published items from the "items" array of the response and hands them to the
 * view; request errors and finish events are ignored.
 */
package com.callalin.anyi.module.community.presenter;

import com.callalin.anyi.bean.MyPublish;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class MyPublishCallback implements HttpUtils.ResponseCallback<String> {
  final CommunityPresenter presenter;

  MyPublishCallback(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(String t) {
    List<MyPublish> myPublishes = null;
    try {
      myPublishes = JsonUtils.parseNestedList(t, MyPublish.class, "items");
    } catch (JSONException e) {
      e.printStackTrace();
    }
    // When parsing fails, nothing reaches the view, so showMyPublishes and its sync dialog are
    // skipped.
    if (myPublishes != null) {
      presenter.view.showMyPublishes(myPublishes);
    }
  }

  @Override
  public void onError(String errorNo, String strMsg) {

  }

  @Override
  public void onFinish() {

  }
}
