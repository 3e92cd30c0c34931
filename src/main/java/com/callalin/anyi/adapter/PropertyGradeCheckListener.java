/*
 * Keeps one grade checked in a PropertyGradeAdapter2 row: checking a box first clears every
 * grade's flag, then sets the tapped one. The choice is then stored through UserPropertyUtils and
 * the row is redrawn.
 */
package com.callalin.anyi.adapter;

import android.widget.CompoundButton;

import com.callalin.anyi.bean.MobileProperty;

import common.utils.UserPropertyUtils;

class PropertyGradeCheckListener implements CompoundButton.OnCheckedChangeListener{
    final PropertyGradeAdapter2 adapter;
    final MobileProperty.PropertyGrades grade;

    PropertyGradeCheckListener(PropertyGradeAdapter2 adapter, MobileProperty.PropertyGrades grade) {
        this.adapter = adapter;
        this.grade = grade;
    }

    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Toggles caused by setChecked during binding are ignored while the adapter's updating
        // flag is raised.
        if (!adapter.updating) {
            // Unchecking only clears this grade, which leaves the row with none checked.
            if (isChecked) {
                //遍历所有年级，并设置全不选上
                for (int i = 0; i < adapter.grades.size(); i++) {
                    MobileProperty.PropertyGrades propertyGrades = adapter.grades.get(i);
                    propertyGrades.setIsChecked(false);
                }
            }
            grade.setIsChecked(isChecked);
            UserPropertyUtils.setMobilePropertyValue(adapter.userProperty, adapter.property, grade);
            // The redraw rebinds every box from the flags just set while updating is raised, so
            // the cleared boxes show unchecked without calling back into this listener.
            adapter.notifyDataSetChanged();
        }
    }
}
