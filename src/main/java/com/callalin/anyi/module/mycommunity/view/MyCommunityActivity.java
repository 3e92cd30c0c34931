/*
 * Lists the user's communities and serves as MyCommunityView for MyCommunityPresenter. The
 * launching intent's intent_key_mycommunity decides what a row tap does: 1000 opens
 * AddDetailAddressActivity for that row, 1001 returns the row as a choice, and 0 shows an error
 * toast. A long press offers deletion after a confirmation dialog. Adding a community goes through
 * CommunityActivity, after which the list is reloaded.
 */
package com.callalin.anyi.module.mycommunity.view;

import android.content.Intent;
import android.view.ContextMenu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.MyCommunityAdapter;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.module.community.view.CommunityActivity;
import com.callalin.anyi.module.mycommunity.presenter.MyCommunityPresenter;

import common.base.BaseActivity;
import common.utils.AlertDialogHelper;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class MyCommunityActivity extends BaseActivity implements AdapterView.OnItemClickListener, MyCommunityView
{
	private ListView listView;
	private MyCommunityAdapter adapter;
	List<MyCommunity> communities;
	/**
	 * True only after a list has arrived; addCommunity refuses while it is false, and a load
	 * failure resets it.
	 */
	private boolean loaded = false;
	
	MyCommunityPresenter presenter;
	
	@Override
	public void initParmers()
	{
		presenter = new MyCommunityPresenter(this);
		communities = new ArrayList<MyCommunity>();
	}
	
	@Override
	public void initViews()
	{
		setContentView(R.layout.activity_mycommunity);
		listView = (ListView) findViewById(R.id.listview_mycommun_sideslipping);
		// Registering the list lets a long press open the delete menu built in
		// onCreateContextMenu.
		registerForContextMenu(listView);
	}
	
	@Override
	public void initValues()
	{
		initGlobalFrameLayout(new RetryClickListener(this), new EmptyClickListener(this),
				R.drawable.default_my_community);
		
		listView.setOnItemClickListener(this);
		getTopbar().getTv_control_one_text().setOnClickListener(new CommunityReloadListener(this));
		
		showLoadingView();
		// The loading view stays until showCommunities or showLoadFailure switches to the real,
		// empty or failure view.
		presenter.loadCommunities(UserSession.getUserInfo().getUser_id());
	}
	
	@Override
	public void releaseOnDestory()
	{
		
	}
	
	@Override
	public void onClickable(int resId)
	{
		
	}
	
	@Override
	public void showCommunities(List<MyCommunity> communities)
	{
		this.communities.clear();
		this.communities.addAll(communities);
		// A new adapter is built on every load over the same communities list, which
		// removeCommunity and onActivityResult later edit in place.
		adapter = new MyCommunityAdapter(this, this.communities);
		listView.setAdapter(adapter);
		loaded = true;
		if(this.communities.size() == 0)
		{
			showEmptyView();
		}
		else
		{
			showRealView();
		}
	}
	
	@Override
	public void showMessage(String message)
	{
		ToastUtils.showToast(this, message);
	}
	
	@Override
	public void removeCommunity(int pos)
	{
		// pos is the position captured at the long press; the row is dropped only after the server
		// confirms.
		communities.remove(pos);
		adapter.notifyDataSetChanged();
	}
	
	@Override
	public void showLoadFailure(String code, String message)
	{
		ToastUtils.showToast(this, message);
		loaded = false;
		showFailView();
	}
	
	@Override
	public void onItemClick(AdapterView<?> adapterView, View arg1, int position, long arg3)
	{
		switch(getIntent().getIntExtra("intent_key_mycommunity", 0))
		{
			case 0:
				ToastUtils.showToast(this, "出错了!");
				break;
			
			case 1000:
				Intent intent1 = new Intent(this, AddDetailAddressActivity.class);
				intent1.putExtra("index", position);
				intent1.putExtra("key_mycommunity", communities.get(position));
				startActivityForResult(intent1, 1);
				break;
			
			case 1001:
				chooseCommunity(position);
				break;
			
			default:
				break;
		}
	}
	
	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data)
	{
		super.onActivityResult(requestCode, resultCode, data);
		if(requestCode == 1 && resultCode == 1)
		{
			// index is present because AddDetailAddressActivity returns the intent it was started
			// with; the edited community replaces the row at that index.
			int index = data.getIntExtra("index", -1);
			if(index != -1)
			{
				communities.remove(index);
				MyCommunity newCommunity =
						(MyCommunity) data.getSerializableExtra("result_mycommunity");
				communities.add(index, newCommunity);
			}
			adapter.notifyDataSetChanged();
		}
		
		// 105 is the request code addCommunity uses; 106 is the result that triggers a reload.
		if(requestCode == 105 && resultCode == 106)
		{
			// 添加社区回来更新社区
			presenter.loadCommunities(UserSession.getUserInfo().getUser_id());
		}
	}
	
	final void addCommunity()
	{
		if(loaded)
		{
			// At most three communities: with 3 already listed, the toast is shown and nothing
			// opens.
			if(communities.size() < 3)
			{
				Intent it = new Intent(this, CommunityActivity.class);
				it.putExtra("intent_key_community", 1003);
				startActivityForResult(it, 105);
			}
			else
			{
				ToastUtils.showToast(this, "最多添加三个社区");
			}
		}
		else
		{
			ToastUtils.showToast(this, "请检查网络!");
		}
	}
	
	/**
	 * 选择社区
	 */
	private void chooseCommunity(int pos)
	{
		Intent intent2 = getIntent();
		ArrayList<String> list = intent2.getStringArrayListExtra("list");
		boolean is = false;
		// Compares by community name against the names in the list extra. A match shows a toast
		// and keeps the screen open; otherwise the row is returned with result 108.
		for(int i = 0; i < list.size(); i++)
		{
			if(communities.get(pos).getCommunity().getName().equals(list.get(i)))
			{
				ToastUtils.showToast(this, "此社区已选择!");
				is = true;
			}
		}
		if(!is)
		{
			intent2.putExtra("key_mycommunity", communities.get(pos));
			setResult(108, intent2);
			finish();
		}
	}
	
	@Override
	public void onCreateContextMenu(ContextMenu menu, View v,
			ContextMenu.ContextMenuInfo menuInfo)
	{
		// Item id 1 is the one onContextItemSelected handles.
		menu.add(0, 1, 0, "删除");
		super.onCreateContextMenu(menu, v, menuInfo);
	}
	
	@Override
	public boolean onContextItemSelected(MenuItem item)
	{
		int actionbar_id = item.getItemId();
		int position = ((AdapterView.AdapterContextMenuInfo) item.getMenuInfo()).position;
		
		switch(actionbar_id)
		{
			case 1:
				AlertDialogHelper alert = new AlertDialogHelper(this);
				alert.showTitle("发布在该社区下的物品会随之一起石沉大海，是否删除社区？", false);
				// The dialog's answer goes to CommunityDeleteListener together with the pressed
				// row position.
				alert.setListener(new CommunityDeleteListener(this, position));
				break;
		}
		return super.onContextItemSelected(item);
	}
}
