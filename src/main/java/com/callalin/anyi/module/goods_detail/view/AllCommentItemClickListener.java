/*
 * Handles a tap on a row in AllGoodsCommentActivity by inflating the comment layout into an
 * AlertDialog and showing it. The dialog and its input field are stored on the activity so that
 * the submit listener created here can read the typed text later.
 */
package com.callalin.anyi.module.goods_detail.view;

import android.app.AlertDialog;
import android.view.View;
import android.widget.AdapterView;
import android.widget.Button;
import android.widget.EditText;

import com.callalin.anyi.R;

class AllCommentItemClickListener implements AdapterView.OnItemClickListener {
    final AllGoodsCommentActivity activity;

    AllCommentItemClickListener(AllGoodsCommentActivity activity) {
        this.activity = activity;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        View viewDialog = View.inflate(activity, R.layout.dialog_comment, null);
        activity.replyInput = (EditText) viewDialog.findViewById(R.id.et_comment_for_user);
        Button btnSubmit = (Button) viewDialog.findViewById(R.id.btn_submit);
        activity.replyDialog = new AlertDialog.Builder(activity)
                .setTitle("发表评论")
                .setView(viewDialog)
                .create();
        // The tapped row's position is handed to the submit handler so it can tell which comment
        // the reply answers.
        btnSubmit.setOnClickListener(new AllCommentSubmitListener(this, position));
        activity.replyDialog.show();
    }
}
