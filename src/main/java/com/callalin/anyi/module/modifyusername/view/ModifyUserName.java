/*
 * Edits the user's display name. The stored UserInfo row is loaded from the local database to
 * prefill the field, and the top bar's first control calls saveUserName through SaveClickListener.
 * A changed, non-empty name is posted to the server with the user's token and id.
 * UpdateNameCallback then writes the name back through the same db and userInfo fields.
 */
package com.callalin.anyi.module.modifyusername.view;

import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.UserInfo;
import com.lidroid.xutils.DbUtils;
import com.lidroid.xutils.exception.DbException;

import common.base.BaseActivity;
import common.utils.DbHolder;
import common.utils.HttpUtils;
import common.utils.Logger;
import common.utils.ToastUtils;

public class ModifyUserName extends BaseActivity
{
	private EditText nameInput;
	private String originalName;
	
	/**
	 * Package-visible so UpdateNameCallback can update the same row after the server accepts the
	 * change.
	 */
	DbUtils db;
	UserInfo userInfo;
	
	@Override
	public void initParmers()
	{
		
	}
	
	@Override
	public void initViews()
	{
		setContentView(R.layout.activity_modify_username);
		nameInput = (EditText) findViewById(R.id.et_motify_username);
		// Runs inside initViews because it writes into nameInput, which must already be looked up.
		loadUserInfo();
	}
	
	@Override
	public void initValues()
	{
		getTopbar().getTv_control_one_text().setOnClickListener(new SaveClickListener(this));
	}
	
	@Override
	public void releaseOnDestory()
	{
		
	}
	
	@Override
	public void onClickable(int id)
	{
		
	}
	
	private void loadUserInfo()
	{
		db = DbHolder.getDbInstance();
		try
		{
			userInfo = db.findFirst(UserInfo.class);
		}
		catch(DbException e)
		{
			e.printStackTrace();
		}
		// If the read fails or no row exists, userInfo stays null and the field stays blank.
		if(userInfo != null)
		{
			originalName = userInfo.getUsername();
			nameInput.setText(originalName);
		}
	}
	
	final void saveUserName()
	{
		String newName = nameInput.getText().toString();
		if(newName == null || "".equals(newName))
		{
			ToastUtils.showToast(this, "请填写昵称");
		}
		else if(newName.equals(originalName))
		{
			// An unchanged name closes the screen without a request or a result code.
			finish();
		}
		else
		{
			Logger.logStub("token: <hidden>");
			HttpUtils.request("https://service.example/ne/user/update.json",
					 new String[]
					{"Authorization", "AV"}, new String[]
					{"JWT " + userInfo.getToken(), "Android1"}, new String[]
					{"user_id", "username"}, new String[]
					{"" + userInfo.getUser_id(), newName}, new UpdateNameCallback(this, newName));
		}
	}
}
