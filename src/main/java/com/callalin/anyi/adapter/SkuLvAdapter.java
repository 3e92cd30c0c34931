/*
 * Lists SkuLv entries through SingleSelectAdapter: it inflates item_sku_lv_1 rows when none can be
 * reused, gives getItemText each entry's name and leaves filling the row to the inherited
 * bindView, as Sku2Adapter does for Lv2s.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuLv;

import com.callalin.anyi.adapter.select.SingleSelectAdapter;

import java.util.List;

public class SkuLvAdapter extends SingleSelectAdapter<SkuLv> {
    public SkuLvAdapter(Context context, List<SkuLv> data) {
        super(context, data);
    }

    @Override
    public String getItemText(SkuLv skuLv) {
        return skuLv.getName();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuLv skuLv = getData().get(position);

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sku_lv_1, parent, false);
        }

        bindView(position, convertView, skuLv);

        return convertView;
    }
}
