/*
 * Handles a tap on a brand row. It highlights the row, replaces the activity's model list with
 * that brand's models and preselects the first model.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import common.utils.ToastUtils;

class TypeItemClickListener implements AdapterView.OnItemClickListener {
	final MobileTypeActivity activity;

	TypeItemClickListener(MobileTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		ToastUtils.showToast(activity, ""+position);
		activity.skuAdapter.setSelectPosition(position);
		// ModelItemClickListener indexes into this same models field.
		activity.models = activity.mobileTypes.get(position).getModels();
		activity.modelAdapter.updateAll(activity.models);
		activity.modelAdapter.setSelectPosition(0);
	}
	
	
}
