/*
 * Consumes every group click by returning true, so tapping a group header in the
 * ExpandableListView never triggers its default expand or collapse.
 */
package com.callalin.anyi.module.publish.mobile.view;

import android.view.View;
import android.widget.ExpandableListView;

class ExpandGroupClickBlocker implements ExpandableListView.OnGroupClickListener {
	final MobileProfileActivity activity;

	ExpandGroupClickBlocker(MobileProfileActivity activity) {
		this.activity = activity;
	}

	@Override
	public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
		return true;
	}
	
	
}
