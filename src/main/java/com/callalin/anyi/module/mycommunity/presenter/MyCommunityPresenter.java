/*
 * Connects MyCommunityView to the HTTP community API; each call creates a new callback that
 * reports straight back to view.
 */
package com.callalin.anyi.module.mycommunity.presenter;

import com.callalin.anyi.module.mycommunity.api.MyCommunityApi;
import com.callalin.anyi.module.mycommunity.api.MyCommunityHttpApi;
import com.callalin.anyi.module.mycommunity.view.MyCommunityView;

public class MyCommunityPresenter
{
	/**
	 * Package-visible so the callbacks can reach the view directly.
	 */
	MyCommunityView view;
	private MyCommunityApi api;
	
	public MyCommunityPresenter(MyCommunityView view)
	{
		this.view = view;
		api = new MyCommunityHttpApi();
	}
	
	public void loadCommunities(int user_id)
	{
		api.listCommunities(user_id, new LoadCommunitiesCallback(this));
	}
	
	public void disableCommunity(int user_id, int community_id, int pos)
	{
		// pos is kept only for the callback, which removes that row once the server confirms.
		api.disableCommunity(user_id, community_id, new DisableCommunityCallback(this, pos));
	}
}
