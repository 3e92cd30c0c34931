/*
 * Reacts to a checkbox toggle in the property page's checkbox groups. It updates the grade that
 * the adapter remembers as checked for that group, marks the tapped grade, writes the change into
 * the adapter's user property through UserPropertyUtils, and redraws. It reads and writes the
 * checkedFirstGrade and checkedSecondGrade fields that PropertyExpandableAdapter.getChildView
 * fills while binding.
 */
package com.callalin.anyi.adapter;

import android.widget.CompoundButton;

import com.callalin.anyi.bean.Property_groups;

import common.utils.UserPropertyUtils;

class GradeCheckChangeListener implements CompoundButton.OnCheckedChangeListener{
    final PropertyExpandableAdapter adapter;
    final Property_groups.Properties property;
    final int groupPosition;
    final Property_groups.Properties.PropertyGrades propertyGrades;

    GradeCheckChangeListener(PropertyExpandableAdapter adapter, Property_groups.Properties property, int groupPosition, Property_groups.Properties.PropertyGrades propertyGrades) {
        this.adapter = adapter;
        this.property = property;
        this.groupPosition = groupPosition;
        this.propertyGrades = propertyGrades;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        property.getProperty_grades();
        // Only groups 0 and 2 have a remembered grade; any other position just updates this grade.
        // The remembered grade gets the opposite state, so checking here unchecks it, and when
        // both are the same object the setIsChecked that follows wins.
        if (groupPosition == 0) {
            if (adapter.checkedFirstGrade != null) {
                adapter.checkedFirstGrade.setIsChecked(!isChecked);
            }
        } else if (groupPosition == 2) {
            if (adapter.checkedSecondGrade != null) {
                adapter.checkedSecondGrade.setIsChecked(!isChecked);
            }
        }
        this.propertyGrades.setIsChecked(isChecked);
        UserPropertyUtils.setPropertyValue(adapter.userProperty, property, this.propertyGrades);
        // The redraw rebinds the children, and getChildView re-derives each checked flag from
        // userProperty and records the checked grades again.
        adapter.notifyDataSetChanged();
    }
}
