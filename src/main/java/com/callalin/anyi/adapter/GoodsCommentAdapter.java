/*
 * Shows goods comments and replies in one list, using two row layouts. getItemViewType treats an
 * entry with no replied-to username as a plain comment and any other entry as a reply.
 * getViewTypeCount declares both types so recycling keeps the layouts apart. getView inflates the
 * layout for the type when needed and fills the author, relative update time and text, adding the
 * replied-to name on replies. The seller id from the constructor adds a seller marker to the
 * author label when it matches the comment's user id.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsComment;

import common.base.BasicAdapter;
import common.utils.TimeFormatUtils;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 商品评论、回复
 *
 */
public class GoodsCommentAdapter extends BasicAdapter<GoodsComment> {

    /**
     * User id of the seller. A comment whose user id equals it shows "(卖家)" after the author's
     * name.
     */
    private int sellerId;
    private final static int TYPE_COMMENT = 0;
    private final static int TYPE_REPLY = 1;

    public GoodsCommentAdapter(Context context, List<GoodsComment> commentList, int sellerId) {
        super(context, commentList);
        this.sellerId = sellerId;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsComment comment = this.getData().get(position);

        if (convertView == null) {
            switch (getItemViewType(position)) {
                case TYPE_COMMENT:
                    convertView = View.inflate(getContext(), R.layout.item_comment_goods_detail, null);
                    break;
                case TYPE_REPLY:
                    convertView = View.inflate(getContext(), R.layout.item_comment_user_detail, null);
                    break;
            }
        }

        // Set in each case from the comment's user id and compared with sellerId. Both cases
        // repeat the same author, time and text binding and differ only in layout and the extra
        // reply field.
        int user_id ;
        switch (getItemViewType(position)) {
            case TYPE_COMMENT: {
                TextView username = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_username);
                TextView tv_updateTime = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_updateTime);
                TextView tv_comment = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_comment);

                user_id = comment.getUser_id();
                if(sellerId == user_id){
                    String str = comment.getUsername();
                    username.setText(str + "(卖家)");
                }else{
                    username.setText(comment.getUsername());
                }
                tv_updateTime.setText(TimeFormatUtils.toRelativeTime(comment
                        .getUpdated(), "yyyy-MM-dd HH:mm:ss"));
                tv_comment.setText(comment.getComment());
                break;
            }
            case TYPE_REPLY: {

                TextView username = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_username);
                TextView tv_updateTime = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_updateTime);
                TextView tv_comment = (TextView) ViewFinder.findViewCached(convertView, R.id
                        .tv_comment);
                TextView tv_replyed_to_username = (TextView) ViewFinder.findViewCached
                        (convertView, R.id.tv_replyed_to_username);

                user_id = comment.getUser_id();
                if(sellerId == user_id){
                    String str = comment.getUsername();
                    username.setText(str + "(卖家)");
                }else{
                    username.setText(comment.getUsername());
                }
                tv_updateTime.setText(TimeFormatUtils.toRelativeTime(comment
                        .getUpdated(), "yyyy-MM-dd HH:mm:ss"));
                tv_comment.setText(comment.getComment());

                // The replied-to name is followed by a colon and two spaces, so "abc" becomes
                // "abc:  ".
                tv_replyed_to_username.setText(comment.getReplyed_to_username() + ":  ");

                break;
            }
        }

        return convertView;
    }

    @Override
    public int getItemViewType(int position) {
        // Only null counts as a plain comment; an empty string still gives TYPE_REPLY.
        return this.getData().get(position).getReplyed_to_username() == null ? TYPE_COMMENT :
                TYPE_REPLY;
    }

    @Override
    public int getViewTypeCount() {
        return 2;
    }

}
