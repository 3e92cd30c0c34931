/*
 * Lists the models of a mobile type by their value text and highlights the row whose index equals
 * selectPosition, inherited from BasicAdapter; it serves as the child list beside
 * MobileTypeGroupAdapter.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MobileType;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 装机页中classification的adapter的子选项
 */
public class MobileTypeModelAdapter extends BasicAdapter<MobileType.Models> {


    public MobileTypeModelAdapter(Context context, List<MobileType.Models> modles) {
        super(context, modles);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<MobileType.Models> data = getData();
        // A view is inflated only when none is supplied for reuse; reused views are rebound below.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_mobile_type_child, null);
        }

        TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_childName);
        textView.setText(data.get(position).getValue());

        //设置item的选中效果
        if (selectPosition == position) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }

        return convertView;
    }
}
