/*
 * Feeds an animated expandable list in which each group is a SkuTab and each child is one of its
 * property grades. A group row shows the tab's description, the first selected grade's description
 * and an indicator that follows expansion; a child row shows its grade's description with an
 * indicator that follows the grade's selected flag. It uses the same group and child layouts as
 * SkuPropertyAdapter, but its group summary never joins several grades.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuTab;

import common.ui.AnimatedExpandableListView;
import common.utils.ViewFinder;

import java.util.List;

public class SkuTabAdapter extends AnimatedExpandableListView.AnimatedExpandableListAdapter {

    private Context context;

    private List<SkuTab> tabs;

    @Override
    public int getGroupCount() {
        return tabs.size();
    }

    @Override
    public Object getGroup(int groupPosition) {
        return tabs.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        return tabs.get(groupPosition).getProperty_grades().get(childPosition);
    }

    public SkuTabAdapter(Context context, List<SkuTab> tabs) {
        this.context = context;
        this.tabs = tabs;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        SkuTab skuTab = tabs.get(groupPosition);
        List<SkuTab.PropertyGrades> grades = skuTab.getProperty_grades();

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_sku_more_group, parent, false);
        }

        TextView tvGroupName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_groupName);
        TextView tvChildName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_childName);
        ImageView ivIndicator = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_group);

        tvGroupName.setText(skuTab.getElaboration());

        // Shows only the first selected grade. When no grade is selected, the text is left empty.
        tvChildName.setText("");
        // The empty text set just above matters for recycled rows: without it, a tab with no
        // selection would show the summary left by the row's previous tab.
        for (int i = 0; i < grades.size(); i++) {
            if (grades.get(i).isSelected()) {
                tvChildName.setText(grades.get(i).getElaboration());
                break;
            }
        }

        // Follows expansion on every bind, so a recycled group row takes on this group's state.
        ivIndicator.setSelected(isExpanded);

        return convertView;
    }

    @Override
    public View getRealChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView,
            ViewGroup parent) {
        // Child positions index directly into the tab's grade list, which getRealChildrenCount
        // also measures, so both must read the same list.
        SkuTab.PropertyGrades grades = tabs.get(groupPosition).getProperty_grades().get(childPosition);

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
    	return tabs.get(groupPosition).getProperty_grades().size();
    }

}
