/*
 * Sends each community call as an authorized HTTP request with its ids as string parameters, and
 * hands the raw reply to the given callback.
 */
package com.callalin.anyi.module.mycommunity.api;

import common.utils.HttpUtils;
import common.utils.UserSession;

public class MyCommunityHttpApi implements MyCommunityApi
{
	@Override
	public void listCommunities(int currentUserId, HttpUtils.ResponseCallback<String> callback)
	{
		// The user id is sent as text together with a fixed detailed flag; LoadCommunitiesCallback
		// parses the reply later.
		HttpUtils.request("http://service.example/ne/user_community/list.json", UserSession.createAuthorizedRequest(),
				new String[] {"user_id", "detailed"}, new String[] {currentUserId + "", "true"}, callback);
	}
	
	@Override
	public void disableCommunity(int user_id, int community_id, HttpUtils.ResponseCallback<String> callback)
	{
		HttpUtils.request("http://service.example/ne/user_community/disable.json", UserSession.createAuthorizedRequest(),
				new String[] {"user_id", "community_id"}, new String[] {"" + user_id, "" + community_id}, callback);
	}
}
