/*
 * Retry button on the failure layout: reissues loadProperties with the activity's stored
 * propertyRequest, so the retry repeats that query.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class PropertyReloadListener implements IFailLayout.OnClickReloadButtonListener {
	final MobliePropertyActivity activity;

	PropertyReloadListener(MobliePropertyActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.presenter.loadProperties(activity.propertyRequest);
	}
	
	
}
