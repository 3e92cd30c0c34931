/*
 * A list adapter that puts each notification string into the tv_notification view of a recycled
 * item_order_notification row, one string per row, in list order.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 订单详情里的提示语，每行一条
 */
public class OrderNotificationAdapter extends BasicAdapter<String> {

    public OrderNotificationAdapter(Context context, List<String> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_order_notification, parent, false);
        }
        TextView tv_notification = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_notification);
        // The text is set on every call so a recycled row never keeps the previous string.
        tv_notification.setText(getData().get(position));
        return convertView;
    }
}
