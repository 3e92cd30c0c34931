/*
 * Feeds an animated expandable list in which each group is a SkuProperty and each child is one of
 * its property grades. A group row shows the property's description, a summary of its selected
 * grades built by buildSelectedText and an indicator that follows whether the group is expanded; a
 * child row shows the grade's description with an indicator that follows its selected flag.
 * Selection is read from the grade objects, so changes to them appear when the list redraws.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuProperty;

import common.ui.AnimatedExpandableListView;
import common.utils.ViewFinder;

import java.util.List;

public class SkuPropertyAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private List<SkuProperty> properties;

    private Context context;

    public SkuPropertyAdapter(Context context, List<SkuProperty> properties) {
        this.properties = properties;
        this.context = context;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SkuProperty skuProperty = properties.get(groupPosition);
        skuProperty.getProperty_grades();

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku_more_group, parent, false);
        }

        TextView tvGroupName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_groupName);
        TextView tvChildName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_childName);
        ImageView ivIndicator = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_group);

        tvGroupName.setText(skuProperty.getElaboration());

        tvChildName.setText(buildSelectedText(skuProperty));

        // Follows expansion on every bind, so a recycled group row never keeps another group's
        // indicator state.
        ivIndicator.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Child positions index straight into the group's grade list, so getRealChildrenCount must
        // report the size of that same list.
        SkuProperty.PropertyGrades grades = properties.get(groupPosition).getProperty_grades().get(childPosition);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku_more_child, parent, false);
        }

        TextView tvChildName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_childName);
        ImageView ivIndicator = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_child);

        ivIndicator.setSelected(grades.isSelected());

        tvChildName.setText(grades.getElaboration());

        return convertView;
    }

    @Override
    public int getRealChildrenCount(int groupPosition) {
        return properties.get(groupPosition).getProperty_grades().size();
    }

    @Override
    public int getGroupCount() {
        return properties.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return properties.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return properties.get(groupPosition).getProperty_grades().get(childPosition);
    }

    private String buildSelectedText(SkuProperty property) {
        List<SkuProperty.PropertyGrades> grades = property.getProperty_grades();
        StringBuilder builder = new StringBuilder();

        // Single-value properties show the first selected grade's description alone; multi-value
        // ones join every selected description with a full-width comma, so grades A, B and C with
        // A and C selected give A，C.
        if (!property.isHas_multi_value()) {
            for (SkuProperty.PropertyGrades propertyGrades : grades) {
                if (propertyGrades.isSelected()) {
                    return propertyGrades.getElaboration();
                }
            }
        } else {
            for (SkuProperty.PropertyGrades propertyGrades : grades) {
                if (propertyGrades.isSelected()) {
                    builder.append(propertyGrades.getElaboration()).append("，");
                }
            }
        }

        // In single-value mode this line is reached only when no grade is selected, so the builder
        // is empty and null is returned; in multi-value mode the trailing comma is cut, or null is
        // returned when nothing is selected. A null text leaves the summary blank.
        return builder.length() > 0 ? builder.delete(builder.length() - 1, builder.length()).toString() : null;
    }

}
