/*
 * Handles a tap on a model row. It highlights the row, writes that model into the shared
 * custom-property object, broadcasts the model as a MobileTypeEvent and then moves on to the
 * property screen.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;
import android.widget.AdapterView;

import common.event.MobileTypeEvent;
import common.utils.UserPropertyUtils;

import de.greenrobot.event.EventBus;

class ModelItemClickListener implements AdapterView.OnItemClickListener {
	final MobileTypeActivity activity;

	ModelItemClickListener(MobileTypeActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		activity.modelAdapter.setSelectPosition(position);
		UserPropertyUtils.setBasicInfoValue(activity.customProperty.getUserCustomerProperties(), activity.models.get(position));
		// PublishMobileActivity caches this event and reads it when a PropertyGroupsEvent arrives.
		EventBus.getDefault().post(new MobileTypeEvent(activity.models.get(position)));
		activity.navigateToProperty();
	}
	
	
}
