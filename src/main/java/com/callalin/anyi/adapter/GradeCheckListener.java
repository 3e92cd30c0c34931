/*
 * Stores a grade toggle from a GradeListAdapter row: the grade's flag is updated and the new state
 * is passed to UserPropertyUtils along with the adapter's user property.
 */
package com.callalin.anyi.adapter;

import android.widget.CompoundButton;

import com.callalin.anyi.bean.Property_groups;

import common.utils.UserPropertyUtils;

class GradeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final GradeListAdapter adapter;
    final Property_groups.Properties.PropertyGrades grade;
    final Property_groups.Properties property;

    GradeCheckListener(GradeListAdapter adapter, Property_groups.Properties.PropertyGrades grade, Property_groups.Properties property) {
        this.adapter = adapter;
        this.grade = grade;
        this.property = property;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // A recycled checkbox still holds the previous row's listener when onBindViewHolder calls
        // setChecked, so this guard stops that stale grade being written.
        if (!adapter.updating) {
            grade.setIsChecked(isChecked);
            UserPropertyUtils.setPropertyValue(adapter.userProperty, property, grade, isChecked);
        }
    }
}
