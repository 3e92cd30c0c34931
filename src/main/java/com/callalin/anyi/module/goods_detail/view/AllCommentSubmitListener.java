/*
 * Sends the text typed into the activity's reply dialog as a reply to the comment whose row opened
 * it.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.view.View;

class AllCommentSubmitListener implements View.OnClickListener {
    final AllCommentItemClickListener outer;
    final int position;

    AllCommentSubmitListener(AllCommentItemClickListener outer, int position) {
        this.outer = outer;
        this.position = position;
    }

    @Override
    public void onClick(View v) {
        String replyContent = outer.activity.replyInput.getText().toString().trim();
        // Row positions run one ahead of comment indexes, so row 3 replies to comments.get(2); the
        // text is trimmed before posting.
        outer.activity.postComment(replyContent, outer.activity.comments.get(position - 1).getId());
    }
}
