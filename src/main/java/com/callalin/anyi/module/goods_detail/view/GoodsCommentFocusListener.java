/*
 * Turns on the cursor in GoodsDetailActivity's comment field when that field is clicked.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

class GoodsCommentFocusListener implements View.OnClickListener {
    final GoodsDetailActivity activity;

    GoodsCommentFocusListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onClick(View v) {
        activity.commentEdit.setCursorVisible(true);
    }
}
