/*
 * Lists the grades of a SKU property, one row per grade with its description and a mark shown only
 * for the selected grade.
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

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class SkuGradeAdapter extends BasicAdapter<SkuTab.PropertyGrades> {

    /**
     * Kept next to the base class's context so getView can inflate with it; both constructors set
     * it.
     */
    private Context context;

    public SkuGradeAdapter(Context context) {
        super(context);
        this.context = context;
    }

    public SkuGradeAdapter(Context context, List<SkuTab.PropertyGrades> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuTab.PropertyGrades grades = getData().get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).
                    inflate(R.layout.item_position_sku, parent, false);
        }

        TextView tv_property_grade_name = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_property_grade_name);
        ImageView iv_isSelected = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_isSelected);

        tv_property_grade_name.setText(grades.getElaboration());
        // INVISIBLE rather than GONE keeps the mark's space, so names line up whether or not their
        // row is selected; both cases are set because rows are recycled.
        iv_isSelected.setVisibility(grades.isSelected() ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
