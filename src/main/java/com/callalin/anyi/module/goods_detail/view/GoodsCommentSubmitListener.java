/*
 * Sends the trimmed text from the reply dialog as a comment, targeting the id of the comment at
 * the tapped row.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

class GoodsCommentSubmitListener implements View.OnClickListener {
    final GoodsCommentItemClickListener outer;
    final int position;

    GoodsCommentSubmitListener(GoodsCommentItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String replyContent = outer.activity.replyEdit.getText().toString().trim();
        // Position is used as-is, matching the index GoodsCommentItemClickListener used to read
        // the username for the hint.
        outer.activity.sendComment(replyContent, outer.activity.comments.get(position).getId());
    }
}
