/*
 * Lists SkuLv grades, each row with its name and a check image whose visibility follows the item's
 * isSelected flag. The flag lives on the data objects, so callers change the selection by updating
 * those objects and redrawing the adapter.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuLv;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class SkuGradeAdapter2 extends BasicAdapter<SkuLv> {

    private Context context;

    public SkuGradeAdapter2(Context context) {
        super(context);
        this.context = context;
    }

    public SkuGradeAdapter2(Context context, List<SkuLv> data) {
        super(context, data);
        this.context = context;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuLv skuLv = getData().get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(context).inflate(R.layout.item_position_sku, parent, false);
        }

        TextView tvName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_property_grade_name);
        ImageView ivSelected = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_isSelected);

        tvName.setText(skuLv.getName());
        // INVISIBLE rather than GONE keeps the check image's space, so names stay aligned whether
        // or not a row is selected.
        ivSelected.setVisibility(skuLv.isSelected() ? View.VISIBLE : View.INVISIBLE);

        return convertView;
    }
}
