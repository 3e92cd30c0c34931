/*
 * Handles taps on MyCommunityActivity's empty-list placeholder; its onClick does nothing, so
 * tapping there has no effect.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.view.View;

import common.ui.datacontent.IEmptyLayout;

class EmptyClickListener implements IEmptyLayout.OnClickEmptyLayoutListener
{
	final MyCommunityActivity activity;
	
	EmptyClickListener(MyCommunityActivity activity)
	{
		this.activity = activity;
	}
	
	@Override
	public void onClick(View mView)
	{
		
	}
}
