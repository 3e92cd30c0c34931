/*
 * A list adapter that shows each selected CommunityPublish by name in an item_publish_community
 * row. Each row has an iv_delete image whose click handler is a RemoveItemListener built with this
 * adapter and the row's position.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.CommunityPublish;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 发布页已选的交易社区，每行可删除
 */
public class CommunityAdapter extends BasicAdapter<CommunityPublish> {

    public CommunityAdapter(Context context, List<CommunityPublish> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            // The parent is passed with false, so the row takes the list's layout params without
            // being attached; a new row is inflated only when no recycled one is given.
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_publish_community, parent, false);
        }
        TextView tv_communityName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_communityName);
        ImageView iv_delete = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_delete);

        tv_communityName.setText(getData().get(position).getName());
        // rebound each time, so a recycled row removes its own position
        iv_delete.setOnClickListener(new RemoveItemListener(this, position));
        return convertView;
    }
}
