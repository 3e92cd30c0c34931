/*
 * Lists Fineness options as text rows and marks as selected the one whose value equals the value
 * given to the constructor. setSelected drives the row's selected state, so only matching rows
 * look selected.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Fineness;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class FinenessAdapter extends BasicAdapter<Fineness> {

    private double selectedValue;

    public FinenessAdapter(Context context, List<Fineness>
            finenessList, double selectedValue) {
        super(context, finenessList);
        this.selectedValue = selectedValue;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Fineness fineness = this.getData().get(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_fineness, null);
        }
        TextView finenessText = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_finenessText);

        finenessText.setText(fineness.getFinenessText());

        // The comparison is exact double equality, so the selected value must be the very same
        // number as the option's value. Every bind sets the state either way, so recycled rows
        // reset.
        if(fineness.getFinenessValue()==selectedValue){
            finenessText.setSelected(true);
        }else{
            finenessText.setSelected(false);
        }

        return convertView;
    }

}
