/*
 * Forwards a click on a row to the listener stored on the CommonItemHost, passing the row position
 * captured when this listener was built; with no listener set, the click is dropped.
 */
package com.callalin.anyi.adapter;

import android.view.View;

class CommonItemClickListener implements View.OnClickListener {

    final CommonItemHost holder;
    final int position;

    CommonItemClickListener(CommonItemHost holder, int position) {
        this.holder = holder;
        this.position = position;
    }

    public void onClick(View v) {
        if (this.holder.listener != null) {
            this.holder.listener.onSelectCommonItem(this.position);
        }
    }
}
