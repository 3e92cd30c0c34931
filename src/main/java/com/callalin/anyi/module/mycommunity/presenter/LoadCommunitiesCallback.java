/*
 * Parses the community list reply and hands it to the presenter's view, or reports the failure
 * instead.
 */
package com.callalin.anyi.module.mycommunity.presenter;

import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.List;

import org.json.JSONException;

class LoadCommunitiesCallback implements HttpUtils.ResponseCallback<String>
{
	final MyCommunityPresenter presenter;
	
	LoadCommunitiesCallback(MyCommunityPresenter presenter)
	{
		this.presenter = presenter;
	}
	
	@Override
	public void onSuccess(String resultJson)
	{
		Logger.logStub(resultJson);
		List<MyCommunity> communities = null;
		try
		{
			// The list is read from the reply's user_communities entry. On a parse error the
			// failure view gets the exception's class name as the code, and the method returns
			// before showCommunities.
			communities = JsonUtils.parseNestedList(resultJson, MyCommunity.class, "user_communities");
		}
		catch(JSONException e)
		{
			e.printStackTrace();
			presenter.view.showLoadFailure(e.getClass().getSimpleName(), e.getMessage());
			return;
		}
		
		presenter.view.showCommunities(communities);
	}
	
	@Override
	public void onError(String error, String msg)
	{
		presenter.view.showLoadFailure(error, msg);
	}
	
	@Override
	public void onFinish()
	{
		
	}
}
