/*
 * Lists Lv2s entries through SingleSelectAdapter: this class inflates the item_sku_lv_2 row when
 * none can be reused and supplies each entry's name through getItemText, while filling the row is
 * left to the inherited bindView.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuLv.Lv2s;

import com.callalin.anyi.adapter.select.SingleSelectAdapter;

import java.util.List;

public class Sku2Adapter extends SingleSelectAdapter<Lv2s> {
    public Sku2Adapter(Context context, List<Lv2s> data) {
        super(context, data);
    }

    @Override
    public String getItemText(Lv2s lv2s) {
        return lv2s.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Lv2s lv2s = getData().get(position);

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sku_lv_2, parent, false);
        }

        bindView(position, convertView, lv2s);

        return convertView;
    }

}
