/*
 * Check-change handler for one property grade. When the user toggles the box, it stores the new
 * state on the grade and updates the user's custom property through UserPropertyUtils.
 */
package com.callalin.anyi.adapter;

import android.widget.CompoundButton;

import com.callalin.anyi.bean.Property_groups;

import common.utils.UserPropertyUtils;

class PropertyCheckedListener implements CompoundButton.OnCheckedChangeListener {
    final PropertyGradeAdapter adapter;
    final Property_groups.Properties.PropertyGrades grades;

    PropertyCheckedListener(PropertyGradeAdapter adapter, Property_groups.Properties.PropertyGrades grades) {
        this.adapter = adapter;
        this.grades = grades;
    }


    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        //不是处于在绑定数据的状态,就保存修改的选项状态
        if (!adapter.binding) {
            // bindHolder calls setChecked before it attaches the new listener. On a recycled box,
            // the previous listener, holding a different grade, would then fire; the binding flag
            // makes it do nothing.
            grades.setIsChecked(isChecked);
            UserPropertyUtils.setPropertyValue(adapter.userProperty, adapter.properties, grades, isChecked);
        }
    }
}
