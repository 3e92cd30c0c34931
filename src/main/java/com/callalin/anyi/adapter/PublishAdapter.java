/*
 * A list adapter for published items that shows each item's first image, title, price and
 * sale-status label, and shows edit and hide buttons according to mode. Clicks go to an
 * OnItemActionListener with the row position. The listener is checked at click time, so it can be
 * set after rows are bound. Status text and colour come from AppConstants.SALE_STATUS_MAP, looked
 * up by the item's sale_status; an unknown code hides the label.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsSaleStatus;
import com.callalin.anyi.bean.MyPublish;

import common.base.BasicAdapter;
import common.utils.AppConstants;
import common.utils.ImageLoader;
import common.utils.NumberFormatUtils;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 发布列表。mode 0：自己在售的（编辑、下架）；1：已下架的（编辑）；4：他人的（无操作）。
 */
public class PublishAdapter extends BasicAdapter<MyPublish> {

    /**
     * 0 shows edit and hide, 1 shows only edit, and any other value shows neither; the mode is
     * fixed at construction.
     */
    private final int mode;
    /**
     * May stay null; both click handlers check it when tapped.
     */
    private OnItemActionListener listener;

    public PublishAdapter(Context context, List<MyPublish> data, int mode) {
        super(context, data);
        this.mode = mode;
    }

    public void setOnItemActionListener(OnItemActionListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        MyPublish item = getData().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_publish, parent, false);
        }
        ImageView iv_goodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_goodsPhoto);
        TextView tv_goodsName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_goodsName);
        TextView tv_price = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_price);
        TextView tv_goods_status = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_goods_status);
        View btn_edit = ViewFinder.findViewCached(convertView, R.id.btn_edit);
        View btn_hide = ViewFinder.findViewCached(convertView, R.id.btn_hide);

        // With no images the drawable is cleared, so a recycled row never keeps another item's
        // photo.
        if (item.getImgs() != null && !item.getImgs().isEmpty()) {
            ImageLoader.display(getContext(), item.getImgs().get(0), iv_goodsPhoto);
        } else {
            iv_goodsPhoto.setImageDrawable(null);
        }
        tv_goodsName.setText(item.getTitle());
        tv_price.setText("￥" + NumberFormatUtils.formatDecimal(item.getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));

        // A code missing from the map gives null, and that sends control to the else branch, which
        // hides the label.
        GoodsSaleStatus status = AppConstants.SALE_STATUS_MAP.get(item.getSale_status());
        if (status != null) {
            tv_goods_status.setVisibility(View.VISIBLE);
            tv_goods_status.setText(status.getSale_status_name());
            // getSale_status_color is passed to getColor, so it holds a colour resource id, not a
            // colour value.
            tv_goods_status.setTextColor(getContext().getResources().getColor(status.getSale_status_color()));
        } else {
            tv_goods_status.setVisibility(View.GONE);
        }

        // every branch sets both buttons, rows are recycled
        btn_edit.setVisibility(mode == 0 || mode == 1 ? View.VISIBLE : View.GONE);
        // With mode 1, edit is VISIBLE and hide is GONE; with mode 4, both are GONE.
        btn_hide.setVisibility(mode == 0 ? View.VISIBLE : View.GONE);
        // Handlers are replaced on every bind so a recycled row reports its current position. They
        // are set even while a button is GONE.
        btn_edit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onEditClick(position);
                }
            }
        });
        btn_hide.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (listener != null) {
                    listener.onHideClick(position);
                }
            }
        });
        return convertView;
    }

    public interface OnItemActionListener {
        void onEditClick(int position);

        void onHideClick(int position);
    }
}
