/*
 * Opens a reply dialog when a comment row on the goods detail screen is tapped. The input's hint
 * is set to "@" plus the commenter's username. The input and the dialog are kept on the activity
 * so that GoodsCommentSubmitListener can read the text from them.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.callalin.anyi.R;

import common.utils.KeyboardUtils;

class GoodsCommentItemClickListener implements AdapterView.OnItemClickListener {
    final GoodsDetailActivity activity;

    GoodsCommentItemClickListener(GoodsDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View viewDialog = View.inflate(activity, R.layout.dialog_comment, null);
        activity.replyEdit = (EditText) viewDialog.findViewById(R.id.et_comment_for_user);
        // This list's row position indexes comments directly, with no offset.
        activity.replyEdit.setHint("@" + activity.comments.get(position).getUsername());
        Button btnSubmit = (Button) viewDialog.findViewById(R.id.btn_submit);
        activity.replyDialog = new AlertDialog.Builder(activity)
                .setTitle("评论")
                .setView(viewDialog)
                .create();
        btnSubmit.setOnClickListener(new GoodsCommentSubmitListener(this, position));
        activity.replyDialog.show();
        // Runs after show(), once the input is inside the displayed dialog.
        KeyboardUtils.showKeyboard(activity.replyEdit, activity);
    }
}
