/*
 * Lists SkuPosition entries, each row with an image, a label, an on-sale count and an edit icon.
 * The label joins the entry's property grade descriptions with slashes and falls back to the
 * entry's name when there are none. The edit icon is shown on every row or on none, depending on
 * showEdited.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.SkuPosition;

import common.base.BasicAdapter;
import common.utils.ImageLoader;
import common.utils.ViewFinder;

import java.util.List;

public class SkuPositionAdapter extends BasicAdapter<SkuPosition> {

    /**
     * Set in the constructor and by setShowEdited; neither calls notifyDataSetChanged, so visible
     * rows change only when the list next redraws.
     */
    private boolean showEdited;

    public SkuPositionAdapter(Context context, List<SkuPosition> data, boolean showEdited) {
        super(context, data);
        this.showEdited = showEdited;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        SkuPosition skuPosition = getData().get(position);

        if (convertView == null) {
            convertView = getLayoutInflater().inflate(R.layout.item_sku, parent, false);
        }

        ImageView ivPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_skuPhoto);
        TextView tvName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_skuName);
        TextView tvOnSaleCount = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_onSaleCount);
        ImageView ivEdited = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_edited);

        ImageLoader.load(getContext(), skuPosition.getImg(), ivPhoto);
        tvName.setText(buildPropertyText(skuPosition));
        // The count is formatted through the on_sale_count string resource, with the count as its
        // argument.
        tvOnSaleCount.setText(getContext().getResources().getString(R.string.on_sale_count,
                skuPosition.getOn_sale_count()));
        ivEdited.setVisibility(showEdited ? View.VISIBLE : View.GONE);

        return convertView;
    }

    private String buildPropertyText(SkuPosition skuPosition) {
        List<SkuPosition.PropertyGradesEntity> grades = skuPosition.getProperty_grades();

        if (grades != null) {
            // Each description is followed by a slash and the last slash is then cut, so Red and
            // XL give Red/XL; a null or empty grade list falls through to the entry's name.
            StringBuilder builder = new StringBuilder();
            for (SkuPosition.PropertyGradesEntity gradesEntity : grades) {
                builder.append(gradesEntity.getProperty_elaboration()).append("/");
            }
            if (builder.length() > 0) {
                return builder.delete(builder.length() - 1, builder.length()).toString();
            }
        }

        return skuPosition.getName();
    }

    public void setShowEdited(boolean showEdited) {
        this.showEdited = showEdited;
    }
}
