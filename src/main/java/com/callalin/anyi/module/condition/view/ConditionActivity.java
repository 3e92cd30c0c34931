/*
 * Shows a pull-to-refresh list of goods fetched through the presenter, using one request object
 * for every load. For a refresh its timestamp and max_id are reset; for paging they are set from
 * the last shown item. Setup reads the new-goods count and last-read timestamp from the intent,
 * then binds listeners, shows the loading view and starts the first refresh. Replies arrive in
 * showItems, which merges them into the items list that the listeners also read.
 */
package com.callalin.anyi.module.condition.view;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.FriendGoodsAdapter;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.module.condition.presenter.ConditionPresenter;
import com.callalin.anyi.request.ConditionRequest;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.base.BaseActivity;
import common.utils.AppConstants;
import common.utils.DateUtils;
import common.utils.Navigator;
import common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class ConditionActivity extends BaseActivity implements ConditionView {

	private PullToRefreshListView listView;
	private FriendGoodsAdapter adapter;
	private ConditionPresenter presenter;
	private ConditionRequest request;
	/**
	 * Package-private so the listeners read the same list the adapter was built with; a refresh
	 * clears it in place rather than replacing it.
	 */
	List<GoodsItem> items;
	private int newGoodsCount;
	private String lastReadTs;

	@Override
	public void initParmers() {
		newGoodsCount = getIntent().getIntExtra(
				"intent_key_new_goods_count", 0);
		lastReadTs = getIntent().getStringExtra(
				"intent_key_last_read_ts");
		presenter = new ConditionPresenter(this);
		request = new ConditionRequest(lastReadTs, DateUtils.now(), 0);
		items = new ArrayList<GoodsItem>();
		adapter = new FriendGoodsAdapter(this, items, newGoodsCount);
	}

	@Override
	public void initViews() {
		setContentView(R.layout.activity_condition);
		listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
		listView.setAdapter(adapter);
		initPtrText(listView);

	}

	@Override
	public void initValues() {
		initGlobalFrameLayout(new ConditionReloadListener(this));
		listView.setOnRefreshListener(new ConditionRefreshListener(this));
		listView.setOnItemClickListener(new ConditionItemClickListener(this));
		showLoadingView();
		refresh();
	}

	@Override
	public void releaseOnDestory() {

	}

	final void refresh() {
		// A refresh starts from the current time with max_id 0, while loadMore continues from the
		// last item's sale date and id.
		request.setTs(DateUtils.format(System.currentTimeMillis(),
				"yyyy-MM-dd HH:mm:ss"));
		request.setMax_id(0);
		presenter.load(request, AppConstants.ListLoadType.Refresh);
	}

	void loadMore(GoodsItem item) {
		request.setTs(item.getStart_sale_date());
		request.setMax_id(item.getId());
		presenter.load(request, AppConstants.ListLoadType.LoadMore);
	}

	@Override
	public void showItems(List<GoodsItem> newItems, AppConstants.ListLoadType loadType) {
		listView.onRefreshComplete();
		// An empty reply shows the empty view only when nothing is listed yet; otherwise it just
		// tells the user there is no more data.
		if (newItems == null || newItems.size() == 0) {
			if (items.size() == 0) {
				showEmptyView();
			} else {
				ToastUtils.showToast(this, "没有更多数据");
			}
		} else {
			// A refresh replaces the list while LoadMore appends, e.g. 10 shown plus 5 loaded
			// gives 15.
			if (loadType == AppConstants.ListLoadType.Refresh) {
				items.clear();
			}
			items.addAll(newItems);
			adapter.updateAll(items);
			showRealView();
		}
	}

	@Override
	public void showError(ErrorMsg error) {

	}

	@Override
	public void onClickable(int from) {

	}

	final void openItem(GoodsItem item) {
		Navigator.openGoodsDetail(this, item.getId());
	}



}
