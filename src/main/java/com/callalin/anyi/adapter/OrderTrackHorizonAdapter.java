/*
 * Feeds a RecyclerView with a horizontal row of order-status steps, each with a point image, a
 * status label in its own color and line segments joining it to its neighbours. createHolder
 * inflates each cell and records the context and screen width. bindHorizon fills each cell and
 * hides the outer line segment on the first and the last step.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.OrderTrackHorizon;

import common.utils.ScreenUtils;

import java.util.List;

public class OrderTrackHorizonAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

    private List<OrderTrackHorizon> horizons;
    private int itemWidth;
    private Context context;

    public OrderTrackHorizonAdapter(List<OrderTrackHorizon> horizons) {
        this.horizons = horizons;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return createHolder(parent, viewType);
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
        bindHorizon((OrderTrackHorizonHolder) holder, position);
    }

    public OrderTrackHorizonHolder createHolder(ViewGroup parent, int viewType) {
        // Stored for bindHorizon, which needs it to resolve text colors; RecyclerView creates a
        // holder before binding one, so it is set by then.
        this.context = parent.getContext();
        View view = View.inflate(context, R.layout.item_order_track_horizontal, null);

        OrderTrackHorizonHolder orderTrackHorizonHolder = new OrderTrackHorizonHolder(view);
        this.itemWidth = ScreenUtils.getScreenWidth(context);
        // Each item is at least a quarter of the screen wide, so four steps fill the width and
        // further steps scroll sideways.
        view.setMinimumWidth(itemWidth/4);

        return orderTrackHorizonHolder;
    }

    public void bindHorizon(OrderTrackHorizonHolder holder, final int position) {
        OrderTrackHorizon horizon = horizons.get(position);


        if (position == 0) {
            holder.beforeLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.beforeLineView.setVisibility(View.VISIBLE);
        }

        // With a single step both this check and the one above apply, leaving only the point
        // visible.
        if (position == getItemCount() - 1) {
            holder.afterLineView.setVisibility(View.INVISIBLE);
        } else {
            holder.afterLineView.setVisibility(View.VISIBLE);
        }

        holder.pointView.setImageResource(horizon.getImageResId());
        holder.statusView.setText(horizon.getOrderStatusText());
        // getTextColor yields a color resource id, which is resolved here into an actual color
        // value.
        holder.statusView.setTextColor(context.getResources().getColor(horizon.getTextColor()));
        // Makes the step object retrievable from the row view through getTag.
        holder.itemView.setTag(horizon);
    }

    @Override
    public int getItemCount() {
        return horizons.size();
    }

    public static class OrderTrackHorizonHolder extends RecyclerView.ViewHolder {
        public ImageView beforeLineView;
        public ImageView pointView;
        public ImageView afterLineView;
        public TextView statusView;

        public OrderTrackHorizonHolder(View itemView) {
            super(itemView);
            beforeLineView = (ImageView) itemView.findViewById(R.id.iv_beforeLine);
            pointView = (ImageView) itemView.findViewById(R.id.iv_point);
            afterLineView = (ImageView) itemView.findViewById(R.id.iv_afterLine);
            statusView = (TextView) itemView.findViewById(R.id.tv_order_status);
        }
    }
}
