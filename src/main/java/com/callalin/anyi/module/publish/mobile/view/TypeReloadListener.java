/*
 * Retry button on the failure layout: asks the activity's presenter to fetch the full list of
 * phone types again.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class TypeReloadListener implements IFailLayout.OnClickReloadButtonListener {
	final MobileTypeActivity activity;

	TypeReloadListener(MobileTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.presenter.loadMobileTypes();
	}
	
	
}
