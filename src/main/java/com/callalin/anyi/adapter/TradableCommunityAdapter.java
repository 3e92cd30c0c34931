/*
 * Lists TradableCommunity entries by name only. It inflates the row layout when no view is
 * recycled and finds the name view through ViewFinder's cache.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.TradableCommunity;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 可交易的社区适配器
 */
public class TradableCommunityAdapter extends BasicAdapter<TradableCommunity> {

    public TradableCommunityAdapter(Context context, List<TradableCommunity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        if (convertView == null) {
            // Inflating with a null parent means the row's root layout params are not taken from
            // the list, unlike a parent-aware inflate with attachToRoot false.
            convertView = View.inflate(getContext(), R.layout
                    .item_community_with_goods_detail, null);
        }

        TextView tv_communityName = (TextView) ViewFinder.findViewCached
                (convertView, R.id.tv_communityName);

        TradableCommunity community = this.getData().get(position);
        tv_communityName.setText(community.getName());
        return convertView;
    }

}
