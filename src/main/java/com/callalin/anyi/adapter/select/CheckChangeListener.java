/*
 * Reacts to a user tap on one row's check box in a single-select list: it makes that row the
 * adapter's selectPosition, tells the adapter's listener and redraws the list.
 */
package com.callalin.anyi.adapter.select;

import android.widget.CompoundButton;

class CheckChangeListener implements CompoundButton.OnCheckedChangeListener {
    final SingleSelectAdapter adapter;
    final int position;

    CheckChangeListener(SingleSelectAdapter adapter, int position) {
        this.adapter = adapter;
        this.position = position;
    }

    //重写接口内的oncheckedchange方法
    @Override
    public void onCheckedChanged(CompoundButton buttonView,
                                 boolean isChecked) {
        //判断是否被手动点击
        if (buttonView.isPressed()) {
            // isPressed is true only during a real touch, so setChecked calls made while rows are
            // bound cannot move the selection.
            if (isChecked) {
                adapter.selectPosition = position;
                if (adapter.listener != null) {
                    adapter.listener.onSelectCommonItem(position);
                }
                // Rebinding every row unchecks the old row and moves the arrow to the new one.
                adapter.notifyDataSetChanged();
            }
        }
    }
}
