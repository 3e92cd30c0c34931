/*
 * Goods search screen implementing SearchView. Typing and editor actions drive suggestions and
 * searches through SearchPresenter, whose callbacks come back to the show methods here, and one
 * suggestion popup shows either saved history or live suggestions. A single SearchGoodsRequest
 * carries the keyword, community, category, sort order and page number across searches. Its pn is
 * moved forward before a load-more and moved back when that page is empty or fails. Price and star
 * filters live in filterParams, which is shared by reference with PriceFilterPopup. initParmers
 * must run before initViews, which binds goodsAdapter, and both must run before initValues, which
 * uses their fields.
 */
package com.callalin.anyi.module.search_goods.view;

import android.graphics.drawable.BitmapDrawable;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommonItemHost;
import com.callalin.anyi.adapter.HomeGoodsAdapter;
import com.callalin.anyi.adapter.SkuGradeAdapter2;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.SearchFilterTab;
import com.callalin.anyi.bean.SkuLv;
import com.callalin.anyi.module.search_goods.b.SearchPresenter;
import com.callalin.anyi.request.SearchGoodsRequest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;

import common.base.BaseActivity;
import common.ui.custom_tab.ArrowLayout;
import common.ui.custom_tab.ArrowTabLayout;
import common.utils.AppConstants;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import java.util.ArrayList;
import java.util.List;

public class SearchGoodsActivity extends BaseActivity implements SearchView{

    ImageView backButton;
    EditText searchInput;
    private RelativeLayout filterContainer;
    TextView filterText;
    PullToRefreshScrollView refreshLayout;
    ArrowLayout filterLayout;
    private GridView goodsGrid;
    private HomeGoodsAdapter goodsAdapter;
    private View divider;
    private PriceFilterPopup filterPopup;
    /**
     * Shows saved history or suggestions; built in initSuggestPopup.
     */
    PopupWindow suggestPopup;
    private ListView suggestList;
    CommonItemHost suggestAdapter;
    private TextView clearHistoryButton;

    /**
     * Top-level tabs of the filter layout.
     */
    List<SearchFilterTab> filterTabs;
    /**
     * sortLevels and sortKeys line up by index: the three sort labels map to the three order_by
     * values.
     */
    List<SkuLv> sortLevels;
    List<SkuLv> skuLevels;

    List<String> sortKeys;
    List<GoodsItem> goods;
    /**
     * The list currently handed to suggestAdapter; each non-empty update replaces it rather than
     * appending.
     */
    List<String> keywords;

    int communityId;
    /**
     * Shared request reused by every search; after initSearchRequest, this file changes only its
     * pn and kw.
     */
    SearchGoodsRequest request;
    /**
     * The same object PriceFilterPopup edits in place on reset and confirm.
     */
    PriceFilterPopup.FilterParams filterParams;

    SearchPresenter presenter;

    @Override
    public void initParmers() {
        // Read before initSearchRequest below, which copies it into the request.
        communityId = UserSession.getInstance().getCommunity_id();

        presenter = new SearchPresenter(this);
        goods = new ArrayList<GoodsItem>();
        goodsAdapter = new HomeGoodsAdapter(this,goods);

        filterPopup = new PriceFilterPopup(this);
        // Both bounds start as not set and the rating at one star, matching what resetParams
        // writes.
        filterParams = new PriceFilterPopup.FilterParams(AppConstants.CODE_NEG_100,
                AppConstants.CODE_NEG_100, 1);

        initSortOptions();
        initSearchRequest();

        filterTabs = new ArrayList<SearchFilterTab>();
        filterTabs.add(new SearchFilterTab(0, "全部分类"));
        filterTabs.add(new SearchFilterTab(1, "最新发布"));

        sortLevels = new ArrayList<SkuLv>();
        // Listed first, like its key "-start_sale_date" in sortKeys and the default order set in
        // initSearchRequest.
        sortLevels.add(new SkuLv("最新发布", true));
        sortLevels.add(new SkuLv("价格从低到高"));
        sortLevels.add(new SkuLv("评级最高"));


    }

    // order_by values, in the same order as the sort options
    private void initSortOptions() {
        // Index 0 is also the order_by that initSearchRequest starts with.
        sortKeys = new ArrayList<String>();
        sortKeys.add("-start_sale_date");
        sortKeys.add("sale_price");
        sortKeys.add("-item_grade");
    }

    @Override
    public void initViews() {
        // Must come before the lookups below, which search this layout.
        setContentView(R.layout.activity_search_goods);

        backButton = (ImageView) findViewById(R.id.iv_back);

        divider = findViewById(R.id.divider);

        refreshLayout = (PullToRefreshScrollView) findViewById(R.id.pull_refresh_scrollview);
        searchInput = (EditText) findViewById(R.id.et_search);
        filterContainer = (RelativeLayout) findViewById(R.id.rl_filter);
        filterText = (TextView) findViewById(R.id.tv_filter);
        filterLayout = (ArrowLayout) findViewById(R.id.arrowLayout);
        goodsGrid = (GridView) findViewById(R.id.gv_goods);
        // goodsAdapter comes from initParmers.
        goodsGrid.setAdapter(goodsAdapter);

        initSuggestPopup();
    }

    @Override
    public void initValues() {
        // The filter button area takes a third of the screen width.
        filterContainer.getLayoutParams().width = ScreenUtils.getScreenWidth(this) / 3;
        setOnClickListener(this, R.id.iv_back, R.id.rl_filter);

        searchInput.setOnEditorActionListener(new SearchEditorActionListener(this));
        searchInput.addTextChangedListener(new SearchTextWatcher(this));

        filterPopup.setListener(new PriceFilterCallback(this));
        filterPopup.setDismissListener(new DropdownPanelCallback(this));

        initGlobalFrameLayout(new ReloadClickListener(this),new EmptyFeedbackListener(this) , R.drawable.default_search_goods, "意见反馈");
        refreshLayout.setOnRefreshListener(new PullRefreshListener(this));
        goodsGrid.setOnItemClickListener(new GoodsItemClickListener(this));
        goodsAdapter.setClickListener(new GoodsOwnerClickListener(this));

        filterLayout.setOnChildItemSelectListener(new TabChildSelectListener(this));

        // Both load asynchronously; history arrives in showHistory and levels in showSkuLevels.
        presenter.loadHistory();
        presenter.loadSkuLevels();
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_filter:
                // The filter button toggles the popup, and showing it passes the shared
                // filterParams so the fields reflect the last applied or reset filter.
                if (!filterPopup.isShowing()) {
                    filterPopup.showAt(filterLayout, filterParams);
                    filterPopup.focusMinPrice();
                } else {
                    filterPopup.dismiss();
                }
                break;
        }
    }

    @Override
    public void showSkuLevels(List<SkuLv> skuLvs) {
        // After a successful load the list holds at least the prepended all-categories entry, so
        // the SKU row is hidden only when the list is null or empty.
        if (skuLvs != null && skuLvs.size() > 0) {
            setVisiable(R.id.ll_sku);
        } else {
            setGone(R.id.ll_sku);
        }
        // Stored before setDataList is called with this activity's providers.
        this.skuLevels = skuLvs;
        filterLayout.setDataList(filterTabs, ArrowTabLayout.class, new TabTextProvider(this),new ItemBeanListProvider(this),SkuGradeAdapter2.class);
    }

    @Override
    public void showError(ErrorMsg errorMsg) {
        ToastUtils.showToast(this,errorMsg.getMsg());
    }

    @Override
    public void showHistory(List<String> keyword) {
        updateSuggestions(keyword,true);
    }

    @Override
    public void showSuggestions(List<String> keywords) {
        updateSuggestions(keywords,false);
    }

    private void updateSuggestions(List<String> keywords,boolean isHistoryList) {
        // The clear-history button is shown only for history, even when that list turns out empty.
        clearHistoryButton.setVisibility(isHistoryList ? View.VISIBLE : View.GONE);
        // An empty list hides the popup and keeps the previous keywords field.
        if (keywords == null || keywords.isEmpty()) {
            suggestPopup.dismiss();
            return;
        }
        this.keywords = keywords;
        suggestAdapter.updateAll(keywords);
        // Showing is deferred by 100 ms through backButton's message queue.
        backButton.postDelayed(new ShowDropDownTask(this), 100);
    }

    @Override
    public void showGoods(List<GoodsItem> goodsItem, AppConstants.ListLoadType listener) {
        // Stops the pull indicator for every outcome.
        refreshLayout.onRefreshComplete();
        if (goodsItem == null || goodsItem.size() == 0 ) {
            // An empty refresh shows the empty view. An empty load-more undoes the increment from
            // loadMoreSearch: requesting page 3 and getting nothing returns pn to 2, so the next
            // pull asks for 3 again.
            if (listener == AppConstants.ListLoadType.Refresh) {
                showEmptyView();
            } else {
                request.setPn(request.getPn() - 1);
                ToastUtils.showToast(this, "没有更多数据");
            }
            return;
        }
        // A refresh replaces the list and scrolls to the top; a load-more appends to it.
        if (listener == AppConstants.ListLoadType.Refresh) {
            goods.clear();
            ScrollView sv = refreshLayout.getRefreshableView();
            sv.scrollTo(0, 0);
        }

        goods.addAll(goodsItem);
        goodsAdapter.updateAll(goods);
        showRealView();
    }

    @Override
    public void showGoodsError(ErrorMsg errorMsg) {
        refreshLayout.onRefreshComplete();
        // Only a load-more asks for a page above 1, so step back to the last loaded page.
        if (request.getPn() > 1) {
            request.setPn(request.getPn() - 1);
        }
        ToastUtils.showToast(this,errorMsg.getMsg());
        // The fail view is shown for both refresh and load-more errors.
        showFailView();
    }

    private void initSuggestPopup() {
        suggestPopup = new PopupWindow(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        View suggestView = LayoutInflater.from(this).inflate(R.layout.popup_suggest_goods, null, false);
        suggestList = (ListView) suggestView.findViewById(R.id.lv_suggest);
        clearHistoryButton = (TextView) suggestView.findViewById(R.id.tv_deleteHtisory);
        // The adapter starts with this list; updateSuggestions later replaces the field with each
        // new non-empty list.
        keywords = new ArrayList<String>();
        suggestAdapter = new CommonItemHost(this, keywords);

        clearHistoryButton.setOnClickListener(new ClearHistoryListener(this));
        suggestAdapter.setSelectListener(new CommonItemSelectListener(this));
        suggestList.setAdapter(suggestAdapter);
        suggestList.setOnItemClickListener(new HistoryItemClickListener(this));

        suggestPopup.setContentView(suggestView);
        // Not focusable, so the search input keeps focus and the keyboard while the popup is open.
        suggestPopup.setFocusable(false);
        suggestPopup.setBackgroundDrawable(new BitmapDrawable());
        suggestPopup.setOutsideTouchable(true);
    }

    final void startSearch() {
        performSearch(false);
    }

    void performSearch(boolean isLoadMore) {
        String keyword = searchInput.getText().toString();
        // An empty keyword aborts the search and still completes the refresh, so a pull gesture
        // does not stay spinning.
        if (TextUtils.isEmpty(keyword)) {
            ToastUtils.showToast(this, "请输入关键字");
            refreshLayout.onRefreshComplete();
            return;
        }
        suggestPopup.dismiss();
        request.setKw(keyword);
        // Every search, load-more included, saves the keyword and so refreshes its history
        // timestamp; the result is ignored.
        presenter.saveKeyword(keyword);
        if (isLoadMore) {
            loadMoreSearch();
        } else {
            refreshSearch();
        }
    }

    private void refreshSearch() {
        // A refresh always restarts at page 1.
        request.setPn(1);
        presenter.search(request, AppConstants.ListLoadType.Refresh);
    }

    private void loadMoreSearch() {
        // Incremented before sending; showGoods and showGoodsError step it back if the page is
        // empty or fails.
        request.setPn(request.getPn() + 1);
        presenter.search(request, AppConstants.ListLoadType.LoadMore);
    }

    private void initSearchRequest() {
        request = new SearchGoodsRequest();
        request.setCommunity_id(communityId);
        request.setPn(1);
        request.setDetailed(true);
        // The same code as the entry SkuLevelCallback puts first in the level list.
        request.setSku_lv1_cd(AppConstants.CODE_NEG_100);
        // Matches the first sortKeys entry.
        request.setOrder_by("-start_sale_date");
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // back first closes any open popup before leaving the screen
            boolean isOver = false;
            if (suggestPopup.isShowing()) {
                suggestPopup.dismiss();
                isOver = true;
            }
            if (filterLayout.isShowing()) {
                filterLayout.closeAll();
                isOver = true;
            }
            if (filterPopup.isShowing()) {
                filterPopup.dismiss();
                isOver = true;
            }
            // All three popups are checked, so one press closes every open one; the event is
            // consumed if any was open.
            return isOver ? true : super.onKeyDown(keyCode, event);
        }
        return super.onKeyDown(keyCode, event);
    }
}
