/*
 * Lists Lv3s entries by name and marks at most one row, setting the name view's selected state
 * only when the row's position equals selectedPosition.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuLv.Lv2s.Lv3s;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class Sku3Adapter extends BasicAdapter<Lv3s> {

    /**
     * -1 matches no row position, so nothing is marked until a position is chosen.
     */
    private int selectedPosition = -1;

    public Sku3Adapter(Context context, List<Lv3s> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        Lv3s lv3s = getData().get(position);

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sku_lv_3, parent, false);
        }

        TextView tvName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_sku_lv_name);

        tvName.setText(lv3s.getName());
        tvName.setSelected(position == selectedPosition);

        return convertView;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Redraws so the previously marked row is cleared and the new one is marked.
        notifyDataSetChanged();
    }

    public void selectAndUpdate(int position, List<Lv3s> lv3) {
        // Stored before updateAll replaces the data, so the position applies to the new list.
        this.selectedPosition = position;
        updateAll(lv3);
    }
}
