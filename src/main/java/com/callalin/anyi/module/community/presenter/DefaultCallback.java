/*
 * Handles the membership-update response: success tells the view to finish, and an error shows the
 * server message as a toast. The view is cast to Context for the toast, so it must be one, as
 * CommunityActivity is.
 */
package com.callalin.anyi.module.community.presenter;

import android.content.Context;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

class DefaultCallback implements HttpUtils.ResponseCallback<String> {
  final CommunityPresenter presenter;

  DefaultCallback(CommunityPresenter presenter) {
    this.presenter = presenter;
  }

  @Override
  public void onSuccess(String t) {
    presenter.view.onFinish();
  }

  @Override
  public void onError(String errorNo, String strMsg) {
    ToastUtils.showToast((Context) presenter.view, strMsg);
  }

  @Override
  public void onFinish() {

  }
}
