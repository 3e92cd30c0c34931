/*
 * Reports the result of disabling one community. Success removes the list row at the position
 * captured when the request was made, and an error goes to the view's failure display.
 */
package com.callalin.anyi.module.mycommunity.presenter;

import common.utils.HttpUtils;

class DisableCommunityCallback implements HttpUtils.ResponseCallback<String>
{
	final MyCommunityPresenter presenter;
	final int position;
	
	DisableCommunityCallback(MyCommunityPresenter presenter, int pos)
	{
		this.presenter = presenter;
		position = pos;
	}
	
	@Override
	public void onSuccess(String result)
	{
		presenter.view.removeCommunity(position);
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
