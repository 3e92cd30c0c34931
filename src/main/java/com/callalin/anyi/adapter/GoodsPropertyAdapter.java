/*
 * Lists GoodsProperty entries as label and value pairs, reusing rows and finding the two text
 * views through ViewFinder's cache.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.alick.aligntextview.view.AlignTextView;
import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsProperty;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 商品属性
 *
 *
 */

public class GoodsPropertyAdapter extends BasicAdapter<GoodsProperty> {

    public GoodsPropertyAdapter(Context context, List<GoodsProperty> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsProperty property = this.getData().get(position);
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the row layout's own layout
            // params without adding the row to the list.
            convertView = this.getLayoutInflater().inflate(R.layout.item_goods_property,
                    parent, false);
        }

        AlignTextView propertyName = (AlignTextView) ViewFinder.findViewCached(convertView, R.id
                .tv_propertyName);

        TextView propertyValue = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_propertyValue);


        // The label goes to AlignTextView's setAlingText with a full-width colon appended, so
        // "abc" becomes "abc：", while the content is set as plain text.
        propertyName.setAlingText(property.getLabel()+"：");
        propertyValue.setText(property.getContent());

        return convertView;
    }
}
