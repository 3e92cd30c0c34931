/*
 * Edits the single detail address of one community, received as a serialized extra. The top bar's
 * save control goes through AddAddressClickListener, which calls the create, update or disable
 * request below. Each request's callback edits the community's address list, puts the community
 * back into the same intent and finishes with result 1.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.content.Intent;
import android.widget.EditText;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MyCommunity;

import common.base.BaseActivity;
import common.utils.HttpUtils;
import common.utils.UserSession;

public class AddDetailAddressActivity extends BaseActivity
{
	MyCommunity community;
	/**
	 * The launching intent is kept so callbacks return the edited community in it, together with
	 * extras it already holds, such as index.
	 */
	Intent intent;
	EditText detailAddressInput;
	
	@Override
	public void initParmers()
	{
		intent = getIntent();
		community = (MyCommunity) intent.getSerializableExtra("key_mycommunity");
	}
	
	@Override
	public void initViews()
	{
		setContentView(R.layout.activity_add_detailaddress);
		detailAddressInput = (EditText) findViewById(R.id.et_address_detail);
	}
	
	@Override
	public void initValues()
	{
		getTopbar().getTv_control_one_text().setOnClickListener(new AddAddressClickListener(this));
		if(hasAddress())
		{
			detailAddressInput.setText(community.getAddresses().get(0).getFull_address());
		}
	}
	
	@Override
	public void releaseOnDestory()
	{
		
	}
	
	@Override
	public void onClickable(int id)
	{
		
	}
	
	final void createAddress(String address)
	{
		// With no community, nothing is sent and the screen stays open.
		if(community != null)
		{
			HttpUtils.request("http://service.example/ne/address/create.json", UserSession.createAuthorizedRequest(),
					new String[] {"user_id", "community_id", "full_address"},
					new String[] {UserSession.getUserInfo().getUser_id() + "", community.getCommunity_id() + "",
							address}, new CreateAddressCallback(this, address));
		}
	}
	
	final void updateAddress(String address)
	{
		HttpUtils.request("http://service.example/ne/address/update.json", UserSession.createAuthorizedRequest(),
				new String[] {"user_id", "id", "full_address"},
				new String[] {UserSession.getUserInfo().getUser_id() + "",
						community.getAddresses().get(0).getId() + "", address}, new UpdateAddressCallback(this,
						address));
	}
	
	final void disableAddress()
	{
		HttpUtils.request("http://service.example/ne/address/disable.json", UserSession.createAuthorizedRequest(),
				new String[] {"user_id", "id"},
				new String[] {UserSession.getUserInfo().getUser_id() + "",
						community.getAddresses().get(0).getId() + ""}, new DeleteAddressCallback(this));
	}
	
	final boolean hasAddress()
	{
		// A community with an empty address list counts as having none, so the create path is
		// taken.
		return community != null && community.getAddresses().size() != 0;
	}
}
