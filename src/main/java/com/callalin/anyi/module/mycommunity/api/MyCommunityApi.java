/*
 * Contract for the two remote calls on a user's community memberships, each answering through a
 * string response callback.
 */
package com.callalin.anyi.module.mycommunity.api;

import common.utils.HttpUtils;

public interface MyCommunityApi
{
	void listCommunities(int user_id, HttpUtils.ResponseCallback<String> callback);
	
	void disableCommunity(int user_id, int community_id, HttpUtils.ResponseCallback<String> callback);
}
