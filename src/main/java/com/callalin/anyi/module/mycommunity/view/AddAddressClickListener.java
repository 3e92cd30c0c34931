/*
 * Decides what the save tap does with the typed address. Empty text disables an existing address,
 * or just closes when there is none. Unchanged text closes, changed text updates the first
 * address, and text with no existing address creates one. Only the community's first address is
 * compared or edited.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.view.View;

class AddAddressClickListener implements View.OnClickListener
{
	final AddDetailAddressActivity activity;
	
	AddAddressClickListener(AddDetailAddressActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View v)
	{
		String detailAddress = activity.detailAddressInput.getText().toString();
		if(detailAddress == null || "".equals(detailAddress))
		{
			if(activity.hasAddress())
			{
				activity.disableAddress();
			}
			else
			{
				activity.finish();
			}
		}
		else if(activity.hasAddress())
		{
			if(detailAddress.equals(activity.community.getAddresses().get(0).getFull_address()))
			{
				activity.finish();
			}
			else
			{
				activity.updateAddress(detailAddress);
			}
		}
		else
		{
			activity.createAddress(detailAddress);
		}
	}
}
