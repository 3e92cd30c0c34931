/*
 * Shows goods in a grid inside a pull-to-refresh scroll view. initParmers builds the presenter,
 * the paging request and the adapter over goodsList; initViews wires the grid; initValues attaches
 * listeners, shows the loading view and fires the first refresh. Pull down reloads from the
 * current time, pull up pages from the last item, and results arrive through showGoods or
 * showError. goodsList is shared with the listener and updater classes, which read and change it
 * directly.
 */
package com.callalin.anyi.module.authority.view;

import android.os.Handler;
import android.widget.GridView;
import android.widget.ScrollView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.AuthorityGoodsAdapter;
import com.callalin.anyi.bean.AuthorityGoods;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.module.authority.presenter.AuthorityGoodsPresenter;
import com.callalin.anyi.request.AuthorityGoodsListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import common.base.BaseActivity;
import common.utils.AppConstants;
import common.utils.DateUtils;
import common.utils.Navigator;
import common.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

public class AuthorityGoodsActivity extends BaseActivity implements AuthorityGoodsView {
    private PullToRefreshScrollView refreshLayout;
    ScrollView scrollView;
    private GridView goodsGrid;
    List<AuthorityGoods> goodsList;
    AuthorityGoodsAdapter adapter;
    private AuthorityGoodsPresenter presenter;
    private AuthorityGoodsListRequest request;
    private Handler handler = new Handler();

    @Override
    public void initParmers() {
        presenter = new AuthorityGoodsPresenter(this);
        // One request object is created here and mutated in place for every later load.
        request = new AuthorityGoodsListRequest(
                "1",
                DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"),
                0,
                true
        );
        goodsList = new ArrayList<>();
        // The adapter gets goodsList, which GoodsListUpdater later passes to updateAll after each
        // change.
        adapter = new AuthorityGoodsAdapter(this, goodsList);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_authority_goods);
        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        initPtrText(refreshLayout);
        scrollView = refreshLayout.getRefreshableView();
        goodsGrid = (GridView) findViewById(R.id.gv_goods);
        goodsGrid.setAdapter(adapter);
    }

    @Override
    public void initValues() {
        initGlobalFrameLayout(new ReloadClickListener(this));
        refreshLayout.setOnRefreshListener(new RefreshListener(this));
        goodsGrid.setOnItemClickListener(new GoodsItemClickListener(this));
        showLoadingView();
        refreshGoods();
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int v) {

    }

    @Override
    public void showGoods(List<AuthorityGoods> goodsArray, AppConstants.ListLoadType loadType) {
        refreshLayout.onRefreshComplete();
        // Ends the refresh animation first, then applies the page 200 ms later on the activity's
        // handler, created on the main thread with the activity.
        handler.postDelayed(new GoodsListUpdater(this, goodsArray, loadType), 200);
    }

    @Override
    public void showError(ErrorMsg msg) {
        ToastUtils.showToast(this, msg.getMsg());
        refreshLayout.onRefreshComplete();
        // Switches to the fail view, whose reload button calls refreshGoods through
        // ReloadClickListener.
        showFailView();
    }

    final void refreshGoods() {
        // A refresh asks for the newest page: the current time as timestamp and a max id of 0.
        request.setTs(DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
        request.setMax_id(0);
        presenter.loadGoods(request, AppConstants.ListLoadType.Refresh);
    }

    void loadMoreGoods(AuthorityGoods last) {
        // The paging cursor comes from the last shown item: for an item with id 57, the next
        // request carries max id 57 and that item's start_sale_date.
        request.setTs(last.getStart_sale_date());
        request.setMax_id(last.getId());
        presenter.loadGoods(request, AppConstants.ListLoadType.LoadMore);
    }

    final void openGoodsDetail(AuthorityGoods goods) {
        Navigator.openGoodsDetail(this, goods.getId());
    }

}
