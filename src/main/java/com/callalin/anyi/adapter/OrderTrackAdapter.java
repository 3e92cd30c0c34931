/*
 * Draws an order's operation history as a vertical timeline, one row per operation with its
 * description, time, a dot and connecting lines. The row's position decides which line halves show
 * and whether its dot is red or gray. It compares that position against the list size captured at
 * construction.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.OrderDetail;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class OrderTrackAdapter extends BasicAdapter<OrderDetail.OrderOperations> {

    /**
     * Set once from the constructor's list, so it stays the same if that list later grows or
     * shrinks.
     */
    private int itemCount;

    public OrderTrackAdapter(Context context, List<OrderDetail.OrderOperations> data) {
        super(context, data);
        itemCount = data.size();
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        OrderDetail.OrderOperations op = getData().get(position);

        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_track, parent, false);
        }

        TextView tv_elaboration = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_elaboration);
        TextView tv_time = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_time);

        ImageView dot = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_yuandian);
        View before_line = ViewFinder.findViewCached(convertView, R.id.before_line);
        View after_line = ViewFinder.findViewCached(convertView, R.id.after_line);
        View divider = ViewFinder.findViewCached(convertView, R.id.divider);

        tv_elaboration.setText(op.getElaboration());
        tv_time.setText(op.getCreated());

        // A single entry hides both lines and the divider, so the lone red dot stands by itself.
        if (itemCount == 1) {
            before_line.setVisibility(View.INVISIBLE);
            after_line.setVisibility(View.INVISIBLE);
            dot.setImageResource(R.drawable.hongdian);
            divider.setVisibility(View.INVISIBLE);
        } else if (position == 0) {
            before_line.setVisibility(View.INVISIBLE);
            after_line.setVisibility(View.VISIBLE);
            dot.setImageResource(R.drawable.hongdian);
            divider.setVisibility(View.VISIBLE);
        } else if (position == itemCount - 1) {
            before_line.setVisibility(View.VISIBLE);
            after_line.setVisibility(View.INVISIBLE);
            dot.setImageResource(R.drawable.gray_point);
            // GONE rather than INVISIBLE, so the last row gives up the divider's space instead of
            // leaving a blank gap.
            divider.setVisibility(View.GONE);
        } else {
            before_line.setVisibility(View.VISIBLE);
            after_line.setVisibility(View.VISIBLE);
            dot.setImageResource(R.drawable.gray_point);
            divider.setVisibility(View.VISIBLE);
        }

        return convertView;
    }
}
