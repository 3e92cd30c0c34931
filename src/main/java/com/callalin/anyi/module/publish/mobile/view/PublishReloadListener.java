/*
 * Retry button on the failure layout: reruns loadData, which again chooses between loading the
 * edited item and loading communities.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class PublishReloadListener implements IFailLayout.OnClickReloadButtonListener {
	final PublishMobileActivity activity;

	PublishReloadListener(PublishMobileActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.loadData();
	}
	
	
}
