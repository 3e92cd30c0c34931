/*
 * Shows the grades of one MobileProperty as a row of equal-width checkboxes inside
 * MobilePropertyAdapter. Width is set in onCreateViewHolder from the screen width, 15dp side
 * padding, 10dp gaps and the grade count. Binding copies each grade's stored flag to its box and
 * attaches a PropertyGradeCheckListener. That listener reads grades, userProperty, property and
 * updating directly, so those fields are package-visible.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.UserCustomProperty;

import common.utils.DimenUtils;
import common.utils.ScreenUtils;

import java.util.List;

public class PropertyGradeAdapter2 extends RecyclerView.Adapter<PropertyGradeAdapter2.PropertyGradeViewHolder> {

    List<MobileProperty.PropertyGrades> grades;
    UserCustomProperty userProperty;
    private Context context;

    /**
     * True only inside onBindViewHolder, so PropertyGradeCheckListener ignores toggles made by
     * setChecked during binding.
     */
    boolean updating;
    private int sidePadding;
    private int gapWidth;
    private int itemWidth;
    private int gradeCount;
    private int screenWidth;

    MobileProperty property;

    public PropertyGradeAdapter2(List<MobileProperty.PropertyGrades> grades, UserCustomProperty userProperty, MobileProperty property) {
        this.grades = grades;
        this.userProperty = userProperty;
        this.property = property;
    }

    @Override
    public PropertyGradeViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        screenWidth = ScreenUtils.getScreenWidth(context);
        sidePadding = (int) DimenUtils.dp2px(context, 15);          //左右padding均为15dp
        gapWidth = (int) DimenUtils.dp2px(context, 10);
        gradeCount = grades.size();
        // Example: a 720px screen with 30px padding and 20px gap and 3 grades gives (720 - 60 -
        // 40) / 3 = 206px, since integer division drops the remainder.
        itemWidth = (screenWidth - sidePadding * 2 - (gradeCount - 1) * gapWidth) / gradeCount;

        View itemView = LayoutInflater.from(context).inflate(R.layout.item_mobile_property_child, parent, false);
        return new PropertyGradeViewHolder(itemView);
    }

    @Override
    public void onBindViewHolder(PropertyGradeViewHolder holder, int position) {
        MobileProperty.PropertyGrades grade = grades.get(position);

        // A recycled box may still carry the previous row's listener when setChecked runs, and
        // this flag makes that listener ignore the change.
        updating = true;
        // The box shows the grade's own flag, which PropertyGradeCheckListener keeps current;
        // nothing here consults userProperty.
        holder.checkBox.setChecked(grade.isChecked());
        holder.checkBox.setWidth(itemWidth);
        holder.checkBox.setText(grade.getValue());
        holder.checkBox.setOnCheckedChangeListener(new PropertyGradeCheckListener(this, grade));
        updating = false;
    }

    @Override
    public int getItemCount() {
        return grades.size();
    }

    class PropertyGradeViewHolder extends RecyclerView.ViewHolder {

        public CheckBox checkBox;

        public PropertyGradeViewHolder(View itemView) {
            super(itemView);
            checkBox = (CheckBox)itemView.findViewById(R.id.cb_profile);
        }
    }
}
