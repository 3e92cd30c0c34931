/*
 * Drives an expandable property page whose child layout depends on group position. Groups 0 and 2
 * show the grades of their first property as separate checkboxes; groups 1 and 4 show one row per
 * property, with a name and a horizontal PropertyGradeAdapter list; group 3 shows one untitled
 * GradeListAdapter row. getChildrenCount, getChild and getChildType each switch on the same
 * positions, so they must be changed together. Child views write choices into the shared
 * userProperty, and checkbox groups keep their checked grade in fields that
 * GradeCheckChangeListener reads.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;

import common.base.BasicExpandableListAdapter;
import common.utils.ScreenUtils;
import common.utils.UserPropertyChecker;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 属性页的adapter:具有各种子选项(checkBox，text，list)
 */
public class PropertyExpandableAdapter extends BasicExpandableListAdapter {

    private List<Property_groups> groups;
    private Context context;
    /**
     * One background resource per checkbox index, read from the PropertyGrades array. It is
     * indexed by child position in groups 0 and 2, so the array needs at least as many entries as
     * those groups have grades.
     */
    private int[] checkBoxBackgroundIds;
    private int textWidth;     //text_view的宽度
    private LayoutInflater inflater;
    UserCustomProperty userProperty;

    public PropertyExpandableAdapter(Context context, List<Property_groups> groups, UserCustomProperty userProperty) {
        this.context = context;
        this.groups = groups;
        this.userProperty = userProperty;
        inflater = LayoutInflater.from(context);
        // The ids are copied out before the TypedArray is recycled, so only the int array is kept.
        TypedArray ta = context.getResources().obtainTypedArray(R.array.PropertyGrades);
        checkBoxBackgroundIds = new int[ta.length()];
        for (int i = 0; i < ta.length(); i ++) {
            checkBoxBackgroundIds[i] = ta.getResourceId(i, 0);
        }
        ta.recycle();
        // Example: a 1080px-wide screen gives (int)(1080 × 0.1549668874172185) = 167px for the
        // name label.
        textWidth = (int) (ScreenUtils.getScreenWidth(context) * 0.1549668874172185);
    }

    @Override
    public int getGroupCount() {
        return groups.size();
    }

    @Override
    public int getChildrenCount(int groupPosition) {
        // Group 3 reports one child, which holds the whole grade list; positions outside 0 to 4
        // report 0.
        int i = 0;
        switch (groupPosition) {
            case 0:
            case 2:
                i = groups.get(groupPosition).getProperties().get(0).getProperty_grades().size();
                break;
            case 1:
            case 4:
                i = groups.get(groupPosition).getProperties().size();
                break;
            case 3:
                i = 1;
                break;
        }
        return i;
    }

    @Override
    public Object getGroup(int groupPosition) {
        return groups.get(groupPosition);
    }

    @Override
    public Object getChild(int groupPosition, int childPosition) {
        // Returns a grade for groups 0 and 2 and a property for groups 1, 3 and 4; group 3's
        // single child is the first property, and any other position returns null.
        Object obj = null;
        List<Property_groups.Properties> properties = groups.get(groupPosition).getProperties();
        switch (groupPosition) {
            case 0:
            case 2:
                obj = properties.get(0).getProperty_grades().get(childPosition);
                break;
            case 1:
            case 3:
            case 4:
                obj = properties.get(childPosition);
                break;
        }
        return obj;
    }

    @Override
    public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
        Property_groups group = groups.get(groupPosition);
        // A new view is inflated on every call, and the supplied convertView is ignored.
        convertView = inflater.inflate(R.layout.item_mobile_profile_group_1, parent, false);
        TextView tvGroupName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_property_groups_name);
        tvGroupName.setText(group.getElaboration());
        return convertView;
    }

    /**
     * Filled while binding groups 0 and 2 with the grade found checked, and flipped by
     * GradeCheckChangeListener when a box in that group changes. They are never cleared when no
     * grade is checked.
     */
    Property_groups.Properties.PropertyGrades checkedFirstGrade;
    Property_groups.Properties.PropertyGrades checkedSecondGrade;    //控制年级只能选一个
    @Override
    public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
        Property_groups group = groups.get(groupPosition);
        List<Property_groups.Properties> properties = group.getProperties();
        int childrenCount = properties.size();

        // Each type inflates a new view on every call, so a child never carries a listener or
        // margin from an earlier binding.
        int viewType = getChildType(groupPosition, childPosition);
        switch (viewType) {
            case 0:
                convertView = inflater.inflate(R.layout.item_mobile_profile_child_1, parent, false);
                break;
            case 1:
                convertView = inflater.inflate(R.layout.item_mobile_profile_child_2, parent, false);
                break;
            case 2:
                convertView = inflater.inflate(R.layout.item_mobile_profile_child_3, parent, false);
                break;
        }

        switch (viewType) {
            case 0:     //显示多个checkbox
                CheckBox checkBox = (CheckBox) ViewFinder.findViewCached(convertView, R.id.cb_mobile_profile_child);
                Property_groups.Properties property = properties.get(0);
                Property_groups.Properties.PropertyGrades propertyGrades = property.getProperty_grades().get(childPosition);
                checkBox.setText(propertyGrades.getElaboration());
                // The background is chosen by child position, so each checkbox in a group gets its
                // own entry from the resource array.
                checkBox.setBackgroundResource(checkBoxBackgroundIds[childPosition]);
                // The grade's flag is refreshed from the user property before the box shows it.
                propertyGrades.setIsChecked(UserPropertyChecker.hasCustomProperty(userProperty, property, propertyGrades));
                checkBox.setChecked(propertyGrades.isChecked());
                if (childPosition == 0)
                    ((LinearLayout.LayoutParams)checkBox.getLayoutParams()).topMargin = 0;      //第一个checkBox无上边距
                // The checked grade is recorded so that GradeCheckChangeListener can uncheck it
                // when another box in the same group is checked.
                if (propertyGrades.isChecked()) {
                    if (groupPosition == 0) {
                        checkedFirstGrade = propertyGrades;
                    } else if (groupPosition == 2) {
                        checkedSecondGrade = propertyGrades;        //得到已选的年级
                    }
                }
                // The listener is attached after setChecked, and the view was just inflated, so
                // the setChecked above triggers no listener.
                checkBox.setOnCheckedChangeListener(new GradeCheckChangeListener(this, property, groupPosition, propertyGrades));
                break;
            case 1:
                TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_mobile_profile_child);
                textView.setText(properties.get(childPosition).getElaboration());
                textView.setWidth(textWidth);
                // Each name row gets its own PropertyGradeAdapter over that property's grades.
                RecyclerView recyclerView = (RecyclerView) convertView.findViewById(R.id.recyclerView2);
                LinearLayoutManager layoutManager = new LinearLayoutManager(context);
                layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView.setLayoutManager(layoutManager);
                PropertyGradeAdapter gradeAdapter = new PropertyGradeAdapter(userProperty,
                        properties.get(childPosition), properties.get(childPosition).getProperty_grades());
                recyclerView.setAdapter(gradeAdapter);
                break;
            case 2:
                RecyclerView recyclerView2 = (RecyclerView) convertView.findViewById(R.id.recyclerView3);
                LinearLayoutManager layoutManager2 = new LinearLayoutManager(context);
                layoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerView2.setLayoutManager(layoutManager2);
                // GradeListAdapter receives the whole property list but shows only the first
                // property's grades.
                GradeListAdapter propertyAdapter = new GradeListAdapter(userProperty, properties);
                recyclerView2.setAdapter(propertyAdapter);
                break;
        }
        return convertView;
    }

    /**
     * These values must stay between 0 and getChildTypeCount() - 1, and getChildTypeCount returns
     * 3.
     */
    private final int viewTypeCheckBox = 0;     //显示多个checkbox
    private final int viewTypeNameList = 1;     //显示一个text_view名称和一个recyclerView列表
    private final int viewTypeGradeList = 2;    //显示一个无标题的列表

    @Override
    public int getChildType(int groupPosition, int childPosition) {
        int type;
        switch (groupPosition) {
            case 0:
            case 2:     //显示多个checkbox
                type = viewTypeCheckBox;
                break;
            case 1:
            case 4:     //显示一个text_view名称和一个recyclerView列表
                type = viewTypeNameList;
                break;
            case 3:     //显示一个无标题的列表
                type = viewTypeGradeList;
                break;
            default:
                // Positions outside 0 to 4 take BasicExpandableListAdapter's default type.
                type = super.getChildType(groupPosition, childPosition);
        }
        return type;
    }

    @Override
    public int getChildTypeCount() {
        return 3;
    }
}
