/*
 * A list adapter that shows, for each MyCommunity, the nested community's name and the
 * full_address of its first address. When the address list is null or empty, it shows the fixed
 * text 未填写详细地址 instead. Rows are recycled, so both text views are set on every call.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MyCommunity;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 我的社区：社区名和第一条详细地址
 */
public class MyCommunityAdapter extends BasicAdapter<MyCommunity> {

    public MyCommunityAdapter(Context context, List<MyCommunity> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        MyCommunity myCommunity = getData().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_my_community, parent, false);
        }
        TextView tv_communityName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_communityName);
        TextView tv_address = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_address);

        // Precondition: each item has a non-null community; only the address list gets a null
        // check.
        tv_communityName.setText(myCommunity.getCommunity().getName());
        List<MyCommunity.Addresses> addresses = myCommunity.getAddresses();
        if (addresses != null && !addresses.isEmpty()) {
            // Only the first address is shown, so a user with two addresses sees only
            // addresses.get(0).
            tv_address.setText(addresses.get(0).getFull_address());
        } else {
            tv_address.setText("未填写详细地址");
        }
        return convertView;
    }
}
