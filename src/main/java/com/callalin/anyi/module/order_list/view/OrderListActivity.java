/*
 * Shows the user's buy or sell orders in a pull-to-refresh list and lets the user act on each
 * order. Presenter results come back through the OrderListView methods, which update the shared
 * orderItems list, switch between empty, failed and content views, and reload from page 1 after a
 * successful action.
 */
package com.callalin.anyi.module.order_list.view;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.OrderListAdapter;
import com.callalin.anyi.bean.OrderListItem;
import com.callalin.anyi.module.order_list.presenter.OrderListPresenter;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.base.BaseActivity;
import common.event.StatusHolder;
import common.utils.AppConstants;
import common.utils.LoadingDialogUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class OrderListActivity extends BaseActivity implements OrderListView {

/*
 *   widgets
 */
    private PullToRefreshListView listView;
    private OrderListAdapter adapter;


/*
 *   data
 */
    private OrderListPresenter presenter;
    private int orderType; // 1:buy   2:sell
    private int userId;
    /**
     * Page of the most recent list request; refresh sets it to 1 and loadNextPage raises it before
     * asking.
     */
    private int page = 1;
    private List<OrderListItem> orderItems;

    /**
     * Must run before initViews, which needs orderType and the adapter created here; orderType is
     * 0 when the intent carries no type.
     */
    @Override
    public void initParmers() {
        orderType = getIntent().getIntExtra("intent_key_order_type", 0);
        userId = UserSession.getUserInfo().getUser_id();
        presenter = new OrderListPresenter(this);
        orderItems = new ArrayList<>();

        adapter = new OrderListAdapter(this, orderItems, orderType, new OrderActionListener());

        // Registers for StatusHolder events; releaseOnDestory unregisters so the bus drops its
        // reference to this activity.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_list);
        getTopbar().setTitleText(orderType == 1 ? "买入" : "卖出");
        listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        initPtrText(listView);
        listView.setAdapter(adapter);

        initGlobalFrameLayout(
                new RetryClickListener(this),
                new EmptyClickListener(this),
                R.drawable.default_order
        );

        listView.setOnRefreshListener(new RefreshListener(this));
    }

    /**
     * The loading view stays until showOrders or showLoadError runs for this first request.
     */
    @Override
    public void initValues() {
        showLoadingView();
        refresh();
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int index) { }

/*
  OrderListView overrides
 */

    @Override
    public void showOrders(List<OrderListItem> orderItems, AppConstants.ListLoadType loadType) {
        listView.onRefreshComplete();

        // a response that could not be parsed arrives as null
        if (orderItems == null) {
            orderItems = new ArrayList<>();
        }

        // A refresh replaces the list; a next-page load appends, and an empty next page only
        // raises a no-more-data toast.
        if (loadType == AppConstants.ListLoadType.Refresh) {
           this.orderItems.clear();
        } else if (orderItems.size() == 0) {
            ToastUtils.showToast(this, "没有更多数据");
        }

        this.orderItems.addAll(orderItems);
        adapter.updateAll(this.orderItems);

        // Decided after merging, so an empty later page keeps the existing rows visible.
        if (this.orderItems.size() == 0) {
            showEmptyView();
        } else {
            showRealView();
        }
    }

    @Override
    public void showLoadError(String code, String hint) {
        // a failed later page is requested again by the next load
        if (page > 1) {
            page--;
        }
        ToastUtils.showToast(this, hint);
        // With no rows the failure layout and its retry button show; otherwise the loaded rows
        // stay visible.
        if (this.orderItems.size() == 0) {
            showFailView();
        } else {
            showRealView();
        }
        listView.onRefreshComplete();
    }

    /**
     * Each action result closes the loading dialog opened by OrderActionListener and toasts the
     * hint; code "0" triggers a reload from page 1.
     */
    @Override
    public void showCancelResult(String code, String hint) {
        LoadingDialogUtils.dismiss();

        ToastUtils.showToast(this, hint);
        if ("0".equals(code)) {
            refresh();
        }
    }

    @Override
    public void showFinishResult(String code, String hint) {
        LoadingDialogUtils.dismiss();

        ToastUtils.showToast(this, hint);
        if ("0".equals(code)) {
            refresh();
        }
    }

    @Override
    public void showAcceptResult(String code, String hint) {
        LoadingDialogUtils.dismiss();

        ToastUtils.showToast(this, hint);
        if ("0".equals(code)) {
            refresh();
        }
    }

    @Override
    public void showRejectResult(String code, String hint) {
        LoadingDialogUtils.dismiss();

        ToastUtils.showToast(this, hint);
        if ("0".equals(code)) {
            refresh();
        }
    }

    @Override
    public void showCancelBuyerResult(String code, String hint) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, hint);
        if ("0".equals(code)) {
            refresh();
        }
    }

    final void refresh() {
        // The assignment inside the argument resets the counter first, so the next loadNextPage
        // asks for page 2.
        presenter.loadOrders(orderType, userId, page = 1, AppConstants.ListLoadType.Refresh);
    }

    final void loadNextPage() {
        // Pre-increment sends the new value: page 1 becomes 2 and page 2 is requested;
        // showLoadError steps it back on failure.
        presenter.loadOrders(orderType, userId, ++page, AppConstants.ListLoadType.LoadMore);
    }

    // event bus subscriber: reloads the list when the event is enabled
    public void onEvent(StatusHolder event) {
        if (event.getEnabled()) {
            refresh();
        }
    }

/*
 *   Listener(inner class)
 */

    private class OrderActionListener implements OrderListAdapter.OrderActionListener {

        /**
         * Each action opens the loading dialog before sending its request; the result method its
         * callback reaches dismisses it on success or error.
         */
        @Override
        public void onSellerCancel(int orderId) {
            LoadingDialogUtils.show(OrderListActivity.this);
            presenter.cancelOrder(orderId, userId);
        }

        @Override
        public void onSellerComplete(int orderId) {
            LoadingDialogUtils.show(OrderListActivity.this);
            presenter.finishOrder(orderId, userId);
        }

        @Override
        public void onBuyerAccept(int orderId) {
            LoadingDialogUtils.show(OrderListActivity.this);
            presenter.acceptOrder(orderId, userId);
        }

        @Override
        public void onBuyerReject(int orderId) {
            LoadingDialogUtils.show(OrderListActivity.this);
            presenter.rejectOrder(orderId, userId);
        }

        @Override
        public void onBuyerCancel(int orderId) {
            LoadingDialogUtils.show(OrderListActivity.this);
            presenter.cancelBuyerOrder(orderId, userId);
        }
    } // end of OrderActionListener

}
