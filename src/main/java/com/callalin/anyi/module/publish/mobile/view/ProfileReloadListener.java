/*
 * Retry button on the failure layout: asks the activity's presenter to load the SKU properties
 * again for the same skuId.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ProfileReloadListener implements IFailLayout.OnClickReloadButtonListener {
	final MobileProfileActivity activity;

	ProfileReloadListener(MobileProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.presenter.loadSkuProperties(activity.skuId);
	}
	
	
}
