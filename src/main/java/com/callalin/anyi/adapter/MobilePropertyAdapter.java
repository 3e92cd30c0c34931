/*
 * Lists mobile properties; each row shows the property name above a horizontal RecyclerView of its
 * grades, backed by a new PropertyGradeAdapter2. The one UserCustomProperty is handed to every
 * inner adapter, so choices made in any row go into the same object.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MobileProperty;
import com.callalin.anyi.bean.UserCustomProperty;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 装机页的adapter:每项显示一个标题和一行标签
 */
public class MobilePropertyAdapter extends BasicAdapter<MobileProperty> {

    private UserCustomProperty userProperty;

    public MobilePropertyAdapter(Context context, List<MobileProperty> data, UserCustomProperty userProperty) {
        super(context, data);
        this.userProperty = userProperty;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        List<MobileProperty> data = getData();
        MobileProperty property = data.get(position);
        // A recycled row view is reused when the list supplies one, and its children are looked up
        // through ViewFinder's cache.
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_mobile_property, parent, false);
        }
        TextView textView = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_propertyName);
        textView.setText(property.getName());
        RecyclerView recyclerView = (RecyclerView) ViewFinder.findViewCached(convertView, R.id.rv_mobile_priority);
        // A new layout manager and inner adapter are built on every call, recycled rows included,
        // so the inner list always shows this position's grades.
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(layoutManager);
        PropertyGradeAdapter2 adapter = new PropertyGradeAdapter2(property.getProperty_grades(), userProperty, property);
        recyclerView.setAdapter(adapter);
        return convertView;
    }
}
