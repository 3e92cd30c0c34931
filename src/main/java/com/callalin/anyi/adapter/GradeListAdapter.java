/*
 * Shows the grades of the first property in its list as one row of equal-width checkboxes, used by
 * PropertyExpandableAdapter for the untitled grade row. Item width is set in onCreateViewHolder
 * from the screen width, fixed paddings and the grade count. Binding derives each checked state
 * from the user property through UserPropertyChecker and attaches a GradeCheckListener, with
 * updating raised so that listener ignores the programmatic setChecked.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Property_groups;
import com.callalin.anyi.bean.UserCustomProperty;

import common.utils.DimenUtils;
import common.utils.ScreenUtils;
import common.utils.UserPropertyChecker;

import java.util.List;
import java.util.Map;

/**
 * 适配无标题的属性(年级)列表
 */
public class GradeListAdapter extends RecyclerView.Adapter<GradeListAdapter.GradeViewHolder> {

    private List<Property_groups.Properties> properties;
    private Context context;

    /**
     * Package-visible so GradeCheckListener can read it; it is true only while onBindViewHolder
     * runs.
     */
    boolean updating;
    private int itemWidth;
    private int sidePadding;
    private int gapWidth;
    /**
     * Shared with GradeCheckListener, which writes the user's choices into it.
     */
    UserCustomProperty userProperty;
    private Map<String, Map<String, Map<String, String>>> propertyMap;

    public GradeListAdapter(UserCustomProperty userProperty, List<Property_groups.Properties> properties) {
        this.propertyMap = propertyMap;
        this.properties = properties;
        this.userProperty = userProperty;
    }

    @Override
    public GradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View itemView = LayoutInflater.from(parent.getContext())
                .inflate(R.layout.item_mobile_profile_child_3_child, parent, false);
        int wordCount = properties.get(0).getProperty_grades().size();//年级个数
        sidePadding = (int) DimenUtils.dp2px(context, 15);          //左右padding均为15dp
        gapWidth = (int) DimenUtils.dp2px(context, 10);
        int maxWidth = ScreenUtils.getScreenWidth(context);
        // Example: on a 1080px screen with 45px side padding and 30px gap, 4 grades give (1080 -
        // 90 - 90) / 4 = 225px. With no grades getItemCount is 0, so no holder is created.
        itemWidth = (maxWidth - sidePadding * 2 -(wordCount - 1) * gapWidth) / wordCount;           //一项的宽度
        return new GradeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(GradeViewHolder holder, int position) {
        // Only the first property is displayed, and the position indexes into its grades.
        Property_groups.Properties property = properties.get(0);
        Property_groups.Properties.PropertyGrades grades = property.getProperty_grades().get(position);

        updating = true;
        holder.gradeCheckBox.setWidth(itemWidth);
        holder.gradeCheckBox.setText(grades.getElaboration());
        // The stored flag is refreshed from the user property on every bind, so the model follows
        // userProperty and not the other way round.
        grades.setIsChecked(UserPropertyChecker.hasCustomProperty(userProperty, property, grades));
        holder.gradeCheckBox.setChecked(grades.isChecked());
        // The last box drops its right margin so the row ends flush with the side padding.
        if (position == getItemCount() - 1)
            ((LinearLayout.LayoutParams)holder.gradeCheckBox.getLayoutParams()).rightMargin = 0;
        holder.gradeCheckBox.setOnCheckedChangeListener(new GradeCheckListener(this, grades, property));
        updating = false;
    }

    @Override
    public int getItemCount() {
        return properties.get(0).getProperty_grades().size();
    }

    class GradeViewHolder extends RecyclerView.ViewHolder {

        private CheckBox gradeCheckBox;

        public GradeViewHolder(View itemView) {
            super(itemView);
            gradeCheckBox = (CheckBox)itemView.findViewById(R.id.cb_mobile_profile_child_3);
        }
    }
}
