/*
 * Shows three unread-count badges (order, liuyan, other) and opens MessageListActivity for the
 * tapped category. Counts are fetched through UnreadCountPresenter only when the launching
 * intent's hasNewMessage extra is true. The presenter reports back through updateCounts from
 * MessageCountView. Tapping a row clears that row's badge and passes category 1, 2 or 3 as
 * type_message.
 */
package com.callalin.anyi.module.message.view;

import android.content.Intent;
import android.content.SharedPreferences;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.module.message.presenter.UnreadCountPresenter;

import common.base.BaseActivity;

public class MessageActivity extends BaseActivity implements MessageCountView
{
	private TextView orderCountView;
	private TextView liuyanCountView;
	private TextView otherCountView;
	
	private UnreadCountPresenter messagePresenter;
	
	private SharedPreferences userPrefs;
	
	@Override
	public void initParmers()
	{
		messagePresenter = new UnreadCountPresenter(this);
		userPrefs = getSharedPreferences("userflag", MODE_PRIVATE);
	}
	
	@Override
	public void initViews()
	{
		setContentView(R.layout.activity_message);
		
		orderCountView = (TextView) findViewById(R.id.tv_message_order_count);
		liuyanCountView = (TextView) findViewById(R.id.tv_message_liuyan_count);
		otherCountView = (TextView) findViewById(R.id.tv_message_other_count);
	}
	
	@Override
	public void initValues()
	{
		// Without the extra, the default false applies, so no request is made and the badges keep
		// the text the layout gives them.
		if (true == getIntent().getBooleanExtra("hasNewMessage", false))
		{
			messagePresenter.fetchNotifications();
		}
		setOnClickListener(this, R.id.layout_dingdan, R.id.layout_liuyan, R.id.layout_other);
	}
	
	@Override
	public void releaseOnDestory()
	{
		
	}
	
	@Override
	public void onClickable(int id)
	{
		// The intent is built before the switch, so any other id still starts MessageListActivity,
		// with no type_message, which that screen reads as 0.
		Intent intent = new Intent(this, MessageListActivity.class);
		switch (id)
		{
		case R.id.layout_dingdan:
			intent.putExtra("type_message", 1);
			// The badge is blanked at once; a later updateCounts can fill it again.
			orderCountView.setText("");
			break;
		
		case R.id.layout_liuyan:
			intent.putExtra("type_message", 2);
			liuyanCountView.setText("");
			break;
		
		case R.id.layout_other:
			intent.putExtra("type_message", 3);
			otherCountView.setText("");
			break;
		
		default:
			break;
		}
		startActivity(intent);
	}
	
	@Override
	public void updateCounts(int orderCount, int liuyanCount, int otherCount)
	{
		// A count of 0 blanks the badge instead of showing "0"; for example (3, 0, 12) shows "3",
		// nothing, "12".
		if (orderCount == 0)
		{
			orderCountView.setText("");
		}
		else
		{
			orderCountView.setText("" + orderCount);
		}
		if (liuyanCount == 0)
		{
			liuyanCountView.setText("");
		}
		else
		{
			liuyanCountView.setText("" + liuyanCount);
		}
		if (otherCount == 0)
		{
			otherCountView.setText("");
		}
		else
		{
			otherCountView.setText("" + otherCount);
		}
	}
	
}
