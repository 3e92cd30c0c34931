/*
 * Binds a list of SkuLv1 items, each row showing the item's name and an image loaded from its
 * image address. Rows are inflated only when none can be reused, and their child views are looked
 * up through ViewFinder on every bind.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuLv1;

import common.base.BasicAdapter;
import common.utils.ImageLoader;
import common.utils.ViewFinder;

import java.util.List;

public class Sku1Adapter extends BasicAdapter<SkuLv1> {

    private int selectedIndex;

    public Sku1Adapter(Context context, List<SkuLv1> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuLv1 skuLv = getData().get(position);

        if (convertView == null) {
            // Inflated against the parent without attaching, so the list's layout parameters apply
            // while the list itself adds the row.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_sku1, parent, false);
        }

        TextView tvName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_sku_lv1_name);
        ImageView ivIcon = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_skulv1);

        ImageLoader.load(getContext(), skuLv.getImg_address(), ivIcon);

        tvName.setText(skuLv.getName());

        return convertView;
    }

    public void setSelectedIndex(int selectedIndex) {
        this.selectedIndex = selectedIndex;
    }
}
