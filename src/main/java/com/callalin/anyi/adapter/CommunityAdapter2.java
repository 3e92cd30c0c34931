/*
 * Renders each community of a preview order as a list row with a location icon, a name and a check
 * mark, reusing recycled rows and styling each from the item's selectable and checked flags.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.PreviewOrder;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class CommunityAdapter2 extends BasicAdapter<PreviewOrder.ItemCommunities> {
    public CommunityAdapter2(Context context, List<PreviewOrder.ItemCommunities> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        PreviewOrder.ItemCommunities community = (PreviewOrder.ItemCommunities) this.getData().get(position);
        // Inflates only when the list has no recycled row to offer; recycled rows are fully
        // restyled below, so no state from a previous community survives.
        if(convertView == null) {
            convertView = LayoutInflater.from(this.getContext()).inflate(R.layout.item_preview_order_community, parent, false);
        }

        ImageView iv_location = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_location);
        TextView tv_communityName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_communityName);
        ImageView iv_isSelected = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_isSelected);

        if (community.isSelectable()) {
            iv_location.setEnabled(true);
            iv_isSelected.setEnabled(true);
            iv_isSelected.setSelected(community.isChecked());
            tv_communityName.setEnabled(true);
        } else {
            iv_location.setEnabled(false);
            iv_isSelected.setEnabled(false);
            iv_isSelected.setSelected(false);
            tv_communityName.setEnabled(false);
        }

        tv_communityName.setText(community.getName());

        return convertView;
    }
}
