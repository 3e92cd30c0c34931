/*
 * Lists MessageBean entries with the body, the sent time and an unread flag, reusing rows and
 * finding views through ViewFinder's cache.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.MessageBean;

import common.base.BasicAdapter;
import common.utils.ViewFinder;

import java.util.List;

/**
 * <p>MESSAGE</p>
 *
 *
 */
public class MessageAdapter extends BasicAdapter<MessageBean> {

    public MessageAdapter(Context context, List<MessageBean> data) {
        super(context, data);
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        MessageBean messageBean = this.getData().get(position);

        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_listview_messagelist, null);
        }

        TextView tv_message_body = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_message_body);
        TextView tv_message_time = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_message_time);
        ImageView iv_flag = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_flag);

        tv_message_body.setText(messageBean.getBody());
        // The sent value is shown as is, with no time formatting.
        tv_message_time.setText(messageBean.getSent());
        // The flag icon shows only for unread messages and is hidden otherwise, so a recycled row
        // drops a flag left by an earlier unread message.
        if (messageBean.is_read() == false) {
            iv_flag.setVisibility(View.VISIBLE);
        }else{
            iv_flag.setVisibility(View.GONE);
        }
        return convertView;
    }
}
