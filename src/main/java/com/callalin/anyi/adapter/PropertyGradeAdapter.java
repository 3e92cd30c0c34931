/*
 * Shows the grades of one property as a row of checkboxes in a RecyclerView and keeps their
 * checked state in line with the user's custom property. createHolder inflates a checkbox item and
 * computes a shared width that divides the screen among all grades. bindHolder reads each grade's
 * state through UserPropertyChecker and attaches a PropertyCheckedListener. The binding flag lets
 * that listener tell the adapter's own setChecked calls apart from user taps.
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

public class PropertyGradeAdapter extends RecyclerView.Adapter {
    private List<Property_groups.Properties.PropertyGrades> grades;
    /**
     * Package-visible, like userProperty and binding, so PropertyCheckedListener can read it when
     * saving a toggle.
     */
    Property_groups.Properties properties;
    UserCustomProperty userProperty;
    private Context context;
    /**
     * 标识:是否正在绑定数据
     */
    boolean binding;
    /**
     * Worked out again on every createHolder call from the current grade count and screen width,
     * and applied to each holder in bindHolder.
     */
    private int itemWidth;
    private int startPadding;
    private int endSpace;
    private int itemSpacing;

    public PropertyGradeAdapter(UserCustomProperty userProperty,Property_groups.Properties properties,List<Property_groups.Properties.PropertyGrades> grades){
        this.userProperty = userProperty;
        this.properties = properties;
        this.grades = grades;
    }

    class CheckBoxViewHolde extends RecyclerView.ViewHolder {
        private CheckBox checkBox;
        private int rightMargin;

       public CheckBoxViewHolde(View itemView) {
            super(itemView);
            checkBox = (CheckBox) itemView.findViewById(R.id.cb_mobile_profile_child_2);
            // The layout's original right margin is kept so bindHolder can restore it when a
            // holder that was last in the row is reused at another position.
            rightMargin = ((LinearLayout.LayoutParams) checkBox.getLayoutParams()).rightMargin;
        }
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHolder((CheckBoxViewHolde) holder, position);
    }

    public CheckBoxViewHolde createHolder(ViewGroup parent, int viewType) {
        context = parent.getContext();
        View checkBoxView = LayoutInflater.from(context).inflate(R.layout.item_mobile_profile_child_2_child,parent,false);
        /**计算CheckBox的适当宽度**/
        int l = grades.size();
        startPadding = DimenUtils.dpToPx(context,15.0F);
        itemSpacing = DimenUtils.dpToPx(context,10.0F);
        endSpace = (int)(ScreenUtils.getScreenWidth(context)*0.1549668874172185);
        // Screen width minus the start padding on both sides, the end space and one spacing per
        // gap, split evenly. For example, 1080px wide, 45px padding, 167px end space, 30px spacing
        // and 3 grades give (1080 - 90 - 167 - 60) / 3 = 254px.
        itemWidth = (ScreenUtils.getScreenWidth(context)-2*startPadding-endSpace-(l-1)*itemSpacing)/l;
        return new CheckBoxViewHolde(checkBoxView);
    }

    public void bindHolder(CheckBoxViewHolde holder, int position) {
        final Property_groups.Properties.PropertyGrades item = grades.get(position);
        binding = true;
        holder.checkBox.setWidth(itemWidth);

        holder.checkBox.setText(item.getElaboration());
        // The checked state is read again from the user's property on every bind, so the box shows
        // the stored property rather than a stale flag on the grade.
        item.setIsChecked(UserPropertyChecker.hasCustomProperty(userProperty,properties,item));
        holder.checkBox.setChecked(item.isChecked());
        //如果是最后一项,去掉右边距
        if(position==getItemCount()-1) {
            LinearLayout.LayoutParams p = (LinearLayout.LayoutParams) holder.checkBox.getLayoutParams();
            p.rightMargin = 0;
        } else {
            ((LinearLayout.LayoutParams) holder.checkBox.getLayoutParams()).rightMargin = holder.rightMargin;
        }

        holder.checkBox.setOnCheckedChangeListener
                (new PropertyCheckedListener(this,item));
        binding = false;
    }



    @Override
    public int getItemCount() {
        return grades.size();
    }

}
