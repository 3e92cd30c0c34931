/*
 * Base list adapter for choosing one item. Each row shows a check box labelled by the subclass's
 * getItemText and an arrow icon, both driven by the inherited selectPosition. A
 * CheckChangeListener for each row updates that position when the row is tapped.
 */
package com.callalin.anyi.adapter.select;

import android.content.Context;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import com.callalin.anyi.R;

import common.base.BasicAdapter;
import common.base.OnSelectCommonItemListener;
import common.utils.ViewFinder;

import java.util.List;

public abstract class SingleSelectAdapter<T> extends BasicAdapter<T> {
    protected OnSelectCommonItemListener listener;

    public SingleSelectAdapter(Context context, List<T> list) {
        super(context, list);
    }

    /**
     * 设置选择回调
     */
    public void setListener(OnSelectCommonItemListener listener) {
        this.listener = listener;
    }

    /**
     * 绑定视图，以及选中状态的显示
     */
    @Override
    protected void bindView(int position, View view, T item) {
        CheckBox box = ViewFinder.findViewCached(view, R.id.cb_sku_lv_name);
        ImageView iv = ViewFinder.findViewCached(view, R.id.iv_arrows);
        // The selected row's box is disabled so it cannot be unchecked; only tapping another row
        // moves the selection.
        box.setEnabled(selectPosition != position);
        box.setChecked(selectPosition == position);
        box.setText(getItemText(item));
        iv.setVisibility(selectPosition == position ? View.VISIBLE : View.INVISIBLE);
        // A new listener is attached on every bind because a recycled view still holds the
        // listener of the row it showed before.
        box.setOnCheckedChangeListener(new CheckChangeListener(this, position));
    }

    /**
     * Supplies the label text for each row's check box.
     */
    public abstract String getItemText(T item);
}
