/*
 * Lists the messages of one category chosen by the type_message extra (1, 2 or 3), loading them
 * through NotificationPresenter and receiving them in showMessages. Each message shown as unread
 * is passed to the presenter to be marked read. Tapping a row opens order details for type 1 or
 * goods details for type 2, using the message's target id; type 3 rows do nothing.
 */
package com.callalin.anyi.module.message.view;

import android.content.Intent;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.MessageAdapter;
import com.callalin.anyi.bean.MessageBean;
import com.callalin.anyi.module.message.presenter.NotificationPresenter;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;

import common.base.BaseActivity;
import common.ui.DampListView;
import common.utils.Navigator;

import java.util.ArrayList;
import java.util.List;

public class MessageListActivity extends BaseActivity implements AdapterView.OnItemClickListener, MessageListView
{
	private DampListView listView;
	private List<MessageBean> messages;
	private MessageAdapter adapter;
	private NotificationPresenter presenter;
	/**
	 * Set only in titleForType, which initValues calls before attaching the click listener, so
	 * onItemClick sees the right type.
	 */
	private int messageType;
	private ImageView emptyView;
	
	@Override
	public void initParmers()
	{
		presenter = new NotificationPresenter(this);
	}
	
	@Override
	public void initViews()
	{
		setContentView(R.layout.activity_messagelist);
		listView = (DampListView) findViewById(R.id.listview_messagelist);
		emptyView = (ImageView) findViewById(R.id.iv_nomessage);
		// The adapter keeps this same list object, so showMessages refills it in place rather than
		// replacing it.
		messages = new ArrayList<MessageBean>();
		adapter = new MessageAdapter(this, messages);
		listView.setAdapter(adapter);
	}
	
	@Override
	public void initValues()
	{
		getTopbar().setTitleText(titleForType());
		loadMessages();
		listView.setOnItemClickListener(this);
	}
	
	@Override
	public void releaseOnDestory()
	{
		
	}
	
	@Override
	public void onClickable(int clickResId)
	{
		
	}
	
	private String titleForType()
	{
		// Stores the extra in messageType as a side effect; an absent extra gives 0 and an empty
		// title.
		messageType = getIntent().getIntExtra("type_message", 0);
		String title = "";
		switch (messageType)
		{
		case 1:
			title = "订单";
			break;
		
		case 2:
			title = "留言";
			break;
		
		case 3:
			title = "其他";
			break;
		
		default:
			break;
		}
		return title;
	}
	
	private void loadMessages()
	{
		// Reads the extra again into a local that shadows the field; 0 or any other value loads
		// nothing, leaving the list empty.
		int messageType = getIntent().getIntExtra("type_message", 0);
		switch (messageType)
		{
		case 1:
			presenter.loadSystemNotifications();
			break;
		
		case 2:
			presenter.loadActivityNotifications();
			break;
		
		case 3:
			presenter.loadOtherNotifications();
			break;
		
		default:
			break;
		}
	}
	
	@Override
	public void showMessages(List<MessageBean> list)
	{
		// On a null or empty result only the placeholder image is shown; rows already in the list
		// are not cleared.
		if (list == null || list.size() == 0)
		{
			// 没有数据
			emptyView.setVisibility(View.VISIBLE);
		}
		else
		{
			messages.clear();
			messages.addAll(list);
			adapter.notifyDataSetChanged();
				if(messages != null){
					// Each message whose is_read is false gets its own markAsRead call, along with
					// its bean; for example 5 messages with 2 unread make 2 calls.
					for(int i=0;i<list.size();i++){
						if(!messages.get(i).is_read()){
							presenter.markAsRead(messages.get(i).getId(),messages.get(i));
						}
					}
				}
		}
	}
	
	@Override
	public void onItemClick(AdapterView<?> arg0, View arg1, int pos, long arg3)
	{
		// pos indexes messages directly, which matches the rows because the adapter shares that
		// list.
		switch (messageType)
		{
		case 1:
			Intent intent = new Intent(this, OrderDetailActivity.class);
			intent.putExtra("intent_key_order_id", messages.get(pos).getTarget_id());
			startActivity(intent);
			break;
		
		case 2:
			Navigator.openGoodsDetail(this, messages.get(pos).getTarget_id());
			break;
		
		case 3:
			break;
		
		default:
			break;
		}
	}
}
