/*
 * Renders a flat list of Community entries as a sectioned list with pinned headers.
 * getItemViewType splits entries into group rows (isGroup true) and child rows, and
 * getViewTypeCount declares both types so a recycled view only comes back for its own type.
 * isItemViewTypePinned tells the PinnedSectionListView to pin group rows. getView inflates the
 * matching layout when no view is recycled, then fills either a header label or a child row with a
 * numbered name, a joined marker, a highlight colour and an on-sale count.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Community;
import com.hb.views.PinnedSectionListView;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 社区目录
 *
 *
 */
public class CommunityAdapter3 extends BasicAdapter<Community> implements PinnedSectionListView.PinnedSectionListAdapter {
    /**
     * Pins rows of type 0, which is TYPE_GROUP, so group headers stick to the top while scrolling.
     */
    @Override
    public boolean isItemViewTypePinned(int viewType) {
        return viewType == 0;
    }

    private static final int TYPE_GROUP = 0;
    private static final int TYPE_CHILD = 1;

    public CommunityAdapter3(Context context, List<Community> communities) {
        super(context, communities);

    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        final View view;
        final int itemViewType = getItemViewType(position);
        Community community = this.getData().get(position);

        if (convertView == null) {
            switch (itemViewType) {
                case TYPE_GROUP:
                    view = getLayoutInflater().inflate(R.layout.item_community_group,
                            parent, false);
                    break;
                case TYPE_CHILD:
                    view = getLayoutInflater().inflate(R.layout.item_community_child,
                            parent, false);
                    break;
                default:
                    // getItemViewType only returns TYPE_GROUP or TYPE_CHILD, so this branch is not
                    // reached.
                    view = convertView;
                    break;

            }
        } else {
            view = convertView;
        }

        switch (itemViewType) {
            case TYPE_GROUP:

                TextView tv_communitylabel = (TextView) ViewFinder.findViewCached
                        (view, R.id
                                .tv_communitylabel);
                tv_communitylabel.setText(community.getGroupLabel());

                break;
            case TYPE_CHILD:
                TextView tv_communityName = (TextView) ViewFinder
                        .findViewCached(view, R.id.tv_communityName);
                TextView tv_onSaleCount = (TextView) ViewFinder.findViewCached(view, R.id
                        .tv_onSaleCount);

                // An order number of -1 marks an unnumbered child, which shows only the plain name
                // in the default dark colour. Otherwise the name gets the number in front: order 3
                // and name X give "3 . X". "(已加入)" is appended when isAdded, and checked rows turn
                // red (#ff5a58) instead of #333333.
                if (community.getOrder_no() != -1) {
                    if (community.isAdded()) {

                        tv_communityName.setText(community.getOrder_no() + " . " + community
                                .getCommunityName() + "(已加入)");

                        if (community.isChecked()) {
                            tv_communityName.setTextColor(Color.parseColor("#ff5a58"));
                        } else {
                            tv_communityName.setTextColor(Color.parseColor("#333333"));
                        }

                    } else {
                        tv_communityName.setText(community.getOrder_no() + " . " + community
                                .getCommunityName());

                        if (community.isChecked()) {
                            tv_communityName.setTextColor(Color.parseColor("#ff5a58"));
                        } else {
                            tv_communityName.setTextColor(Color.parseColor("#333333"));
                        }
                    }

                } else {
                    tv_communityName.setText(community.getCommunityName());

                    tv_communityName.setTextColor(Color.parseColor("#333333"));
                }
                // The count label is hidden for zero or negative counts. Both branches set
                // visibility, so a recycled row never keeps a stale count.
                if (community.getOnSaleCount() > 0) {
                    tv_onSaleCount.setVisibility(View.VISIBLE);
                    tv_onSaleCount.setText(community.getOnSaleCount() + "件在售");
                } else {
                    tv_onSaleCount.setVisibility(View.GONE);
                }
                break;
        }

        return view;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

    @Override
    public int getItemViewType(int position) {
        // isGroup decides the type for each position, and both the layout chosen in getView and
        // the pinning follow from this value.
        return this.getData().get(position).isGroup() ? TYPE_GROUP : TYPE_CHILD;
    }

}
