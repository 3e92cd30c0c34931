/*
 * Callback through which the notification presenter delivers one category's messages; the
 * implementation handles a null or empty list.
 */
package com.callalin.anyi.module.message.view;

import com.callalin.anyi.bean.MessageBean;

import java.util.List;

public interface MessageListView
{
	void showMessages(List<MessageBean> messages);
}
