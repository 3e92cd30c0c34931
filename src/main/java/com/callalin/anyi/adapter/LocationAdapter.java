/*
 * Lists Location entries as numbered names, so index 2 and name X show as "2 . X". Checked entries
 * are coloured red (#ff5a58) and the others dark (#333333).
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.Location;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

public class LocationAdapter extends BasicAdapter<Location> {
    public LocationAdapter(Context context, List<Location> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        Location location = this.getData().get(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_location, null);
        }

        LinearLayout ll_location = (LinearLayout) convertView.findViewById(R.id.ll_location);
        ImageView iv_duigou = (ImageView) convertView.findViewById(R.id.iv_duigou);

        TextView tv_location = (TextView) ViewFinder.findViewCached(convertView,R.id
                .tv_locationName);
        // Both branches set a colour, so a recycled row never keeps the highlight of an earlier
        // checked location.
        if(location.isChecked()){
            tv_location.setTextColor(Color.parseColor("#ff5a58"));
        }else{
            tv_location.setTextColor(Color.parseColor("#333333"));
        }
        int index = location.getIndex();
        String locationName = location.getName();
        // The number comes from the Location's own index, not from the list position, so the
        // numbering follows the data.
        tv_location.setText(index+" . "+locationName );

        return convertView;
    }

    public int getSelectPosition() {
        return selectPosition;
    }
}
