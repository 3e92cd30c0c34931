/*
 * Reloads the goods list from scratch through the activity's refresh when the failure layout's
 * reload button is clicked.
 */
package com.callalin.anyi.module.condition.view;

import android.view.View;

import common.ui.datacontent.IFailLayout;

class ConditionReloadListener implements IFailLayout.OnClickReloadButtonListener {
	final ConditionActivity activity;

	ConditionReloadListener(ConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onClick(View v) {
		activity.refresh();
	}
}
