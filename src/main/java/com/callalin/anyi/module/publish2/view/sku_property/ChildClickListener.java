/*
 * Updates which grades of a property are selected when a child row is tapped, then refreshes the
 * activity's current adapter so the rows redraw.
 */
package com.callalin.anyi.module.publish2.view.sku_property;

import android.view.View;
import android.widget.ExpandableListView;

import com.callalin.anyi.bean.SkuProperty;

import java.util.List;

class ChildClickListener implements ExpandableListView.OnChildClickListener {
    final SkuPropertyActivity activity;

    ChildClickListener(SkuPropertyActivity activity) {
        this.activity = activity;
    }

    @Override

    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        SkuProperty skuProperty = activity.properties.get(groupPosition);
        List<SkuProperty.PropertyGrades> grades = skuProperty.getProperty_grades();
        SkuProperty.PropertyGrades grade = grades.get(childPosition);
        int size = grades.size();
        // Multi-value properties change only the tapped grade: a required one stays selected on
        // every tap, and an optional one toggles.
        if (skuProperty.isHas_multi_value()) {
            if (skuProperty.isIs_required()) {
                grade.setIsSelected(true);
            } else {
                grade.setIsSelected(!grade.isSelected());
            }

        } else {
            // remember the state before all grades are cleared so an optional grade can be toggled off
            boolean wasSelected = grade.isSelected();
            for (int i = 0; i < size; i++) {
                SkuProperty.PropertyGrades g = grades.get(i);
                g.setIsSelected(false);
            }
            // Single-value properties: all grades were just cleared, so at most the tapped one
            // ends selected. With A selected, tapping optional A leaves none selected, and tapping
            // B moves the selection to B.
            if (skuProperty.isIs_required()) {
                grade.setIsSelected(true);
            } else {
                grade.setIsSelected(!wasSelected);
            }
        }

        activity.adapter.notifyDataSetChanged();
        // Returning true marks the click as handled.
        return true;
    }
}
