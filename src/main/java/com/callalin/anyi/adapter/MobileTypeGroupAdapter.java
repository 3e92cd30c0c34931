/*
 * Lists the level-three category names of mobile types and highlights the row whose index equals
 * selectPosition, a field inherited from BasicAdapter.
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
 * 装机页中左边的classification的adapter的父选项
 */
public class MobileTypeGroupAdapter extends BasicAdapter<MobileType> {

    public MobileTypeGroupAdapter(Context context, List<MobileType> mobileTypes) {
        super(context, mobileTypes);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<MobileType> data = getData();
        // A view is inflated only when none is supplied for reuse; reused views are rebound below.
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_mobile_type_group, null);
        }
        TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_groupName);
        textView.setText(data.get(position).getSku_lv3_name());

        //设置item的选中效果
        if (selectPosition == position) {
            textView.setSelected(true);
        } else {
            textView.setSelected(false);
        }
        return convertView;
    }
}
