/*
 * Opens the detail screen of the tapped goods item.
 */
package com.callalin.anyi.module.condition.view;

import android.view.View;
import android.widget.AdapterView;

import com.callalin.anyi.bean.GoodsItem;

class ConditionItemClickListener implements AdapterView.OnItemClickListener {
	final ConditionActivity activity;

	ConditionItemClickListener(ConditionActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view,
			int position, long id) {
		// Shifts the position down by one, so list position 1 maps to items index 0.
		activity.openItem(activity.items.get(position - 1));
	}
}
