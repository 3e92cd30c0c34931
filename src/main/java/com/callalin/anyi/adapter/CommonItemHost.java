/*
 * A list adapter over keyword strings. It shows each keyword in a recycled item_search_keyword row
 * and binds that row's tv_fill_keyword view to a CommonItemClickListener built with this adapter
 * and the row position. The OnSelectCommonItemListener given to setSelectListener is only stored
 * in a package-private field.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;

import common.base.BasicAdapter;
import common.base.OnSelectCommonItemListener;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 搜索联想词和历史。点行由 ListView 处理；点右侧箭头只把词交给 listener（填入搜索框）。
 */
public class CommonItemHost extends BasicAdapter<String> {

    OnSelectCommonItemListener listener;

    public CommonItemHost(Context context, List<String> data) {
        super(context, data);
    }

    public void setSelectListener(OnSelectCommonItemListener listener) {
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout.item_search_keyword, parent, false);
        }
        TextView tv_keyword = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_keyword);
        tv_keyword.setText(getData().get(position));
        ViewFinder.findViewCached(convertView, R.id.tv_fill_keyword)
                .setOnClickListener(new CommonItemClickListener(this, position));
        return convertView;
    }
}
