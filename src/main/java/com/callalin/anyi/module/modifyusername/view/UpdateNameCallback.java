/*
 * Handles the server reply to a name change, using the new name it was built with to update the
 * activity's stored user.
 */
package com.callalin.anyi.module.modifyusername.view;

import com.lidroid.xutils.exception.DbException;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

class UpdateNameCallback implements HttpUtils.ResponseCallback<String>
{
	final ModifyUserName activity;
	final String newName;
	
	UpdateNameCallback(ModifyUserName activity, String newName)
	{
		this.activity = activity;
		this.newName = newName;
	}
	
	@Override
	public void onSuccess(String resultJson)
	{
		JSONObject jsonObject;
		String msg;
		try
		{
			jsonObject = new JSONObject(resultJson);
			// A reply without a hint field throws here, so nothing below runs: no database update,
			// no result, and the screen stays open.
			msg = jsonObject.getString("hint");
			ToastUtils.showToast(activity, msg);
			// 更新数据库中的名字
			activity.userInfo.setUsername(newName);
			try
			{
				// A local database failure is only printed; the screen still finishes with result
				// 1.
				activity.db.update(activity.userInfo, new String[] {});
			}
			catch(DbException e)
			{
				e.printStackTrace();
			}
			activity.setResult(1);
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
