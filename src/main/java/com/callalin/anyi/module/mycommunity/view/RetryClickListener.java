/*
 * Reloads the current user's communities when the failure layout's retry button is tapped. It
 * reuses the activity's presenter, so the reply arrives through the same view callbacks.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;
import common.utils.UserSession;

class RetryClickListener implements IFailLayout.OnClickReloadButtonListener
{
	final MyCommunityActivity activity;
	
	RetryClickListener(MyCommunityActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View mView)
	{
		activity.presenter.loadCommunities(UserSession.getUserInfo().getUser_id());
	}
}
