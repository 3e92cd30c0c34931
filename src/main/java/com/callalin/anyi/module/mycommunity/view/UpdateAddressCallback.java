/*
 * On a successful update, writes the new text into the community's first address and returns the
 * community to the caller with result 1.
 */
package com.callalin.anyi.module.mycommunity.view;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateAddressCallback implements HttpUtils.ResponseCallback<String>
{
	final AddDetailAddressActivity activity;
	final String address;
	
	UpdateAddressCallback(AddDetailAddressActivity activity, String address)
	{
		this.activity = activity;
		this.address = address;
	}
	
	@Override
	public void onSuccess(String resultJson)
	{
		JSONObject jsonObject;
		String msg;
		try
		{
			jsonObject = new JSONObject(resultJson);
			// A reply without hint throws before the local edit, so the community keeps its old
			// address and the screen stays open; a request error only shows a toast.
			msg = jsonObject.getString("hint");
			ToastUtils.showToast(activity, msg);
			activity.community.getAddresses().get(0).setFull_address(address);
			activity.intent.putExtra("result_mycommunity", activity.community);
			activity.setResult(1, activity.intent);
			activity.finish();
		}
		catch(JSONException e)
		{
			e.printStackTrace();
		}
	}
	
	@Override
	public void onError(String error, String msg)
	{
		ToastUtils.showToast(activity, msg);
	}
	
	@Override
	public void onFinish()
	{
		
	}
}
