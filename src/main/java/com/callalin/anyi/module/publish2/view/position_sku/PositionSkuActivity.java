/*
 * Screen for picking a SKU within the first-level category passed in the intent: the user searches
 * by keyword, narrows results with first-level tabs and a more-filter popup, and taps a result. A
 * tap posts SelectedSkuEvent and loads that SKU's properties; an empty property list posts the SKU
 * id and a FinishEvent and closes, otherwise SkuPropertyActivity opens. The listener classes in
 * this package hold the activity and call search and loadMore, or read tabs, positions, presenter
 * and searchEditText. request is shared state: search resets its page to 1, showPositions advances
 * it, and loadMore reuses it.
 */
package com.callalin.anyi.module.publish2.view.position_sku;

import android.app.Dialog;
import android.content.Intent;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.BannerAdapter;
import com.callalin.anyi.adapter.SkuGradeAdapter;
import com.callalin.anyi.adapter.SkuPositionAdapter;
import com.callalin.anyi.bean.IntentBeanSkuProperty;
import com.callalin.anyi.bean.OtherSku;
import com.callalin.anyi.bean.SelectedSku;
import com.callalin.anyi.bean.SkuLv1;
import com.callalin.anyi.bean.SkuPosition;
import com.callalin.anyi.bean.SkuProperty;
import com.callalin.anyi.bean.SkuTab;
import com.callalin.anyi.module.publish2.presenter.SkuPresenter;
import com.callalin.anyi.module.publish2.view.sku_property.SkuPropertyActivity;
import com.callalin.anyi.request.SkuRequest;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;

import common.base.BaseActivity;
import common.event.FinishEvent;
import common.event.IntValueHolder;
import common.event.SelectedSkuEvent;
import common.ui.custom_tab.ArrowLayout;
import common.ui.custom_tab.ArrowTabLayout;
import common.utils.AppConstants;
import common.utils.LoadingDialogUtils;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PositionSkuActivity extends BaseActivity implements PositionSkuView {
    private PullToRefreshListView listView; // 搜索结果的列表
    private RelativeLayout moreLayout;  // 筛选按钮对应的布局（经常需要设置布局的width，就给parent）
    private ArrowLayout arrowLayout;    // 包含ArrowTabLayout的滚动布局
    private LinearLayout skuLayout;  // 包含上传按钮和热门品类等布局
    EditText searchEditText;    // 输入关键字搜索sku
    private SkuMorePopup morePopup; // 筛选按钮弹出的窗口
    private SkuPositionAdapter adapter; // 外层ListView对应的Adapter
    private View emptyView; // 空View

    /**
     * Built with this activity as its view, so its results come back through the PositionSkuView
     * callbacks below.
     */
    SkuPresenter presenter;
    /**
     * Carries the category code, keyword and page number between search, loadMore and
     * showPositions.
     */
    private SkuRequest request;
    // 搜索是否完成（过滤过），如果没进行搜索，页尾显示热门sku
    private boolean hasSearched;
    // 搜索出来的列表
    List<SkuPosition> positions;
    // 第一级筛选数据用于显示
    List<SkuTab> tabs;
    // 更多筛选数据用于显示
    List<SkuTab> moreTabs;

    private SkuLv1 skuLv1;
    // 是否是编辑的情况（编辑传来的true）
    private boolean isEdited;
    // 从Activity界面传来的已选择的sku
    private SelectedSku selectedSku;

    public static final int REQUEST_CODE_SKU = 3;

    @Override
    public void initParmers() {
        // The edit flag, the previously chosen SKU and the category arrive as intent extras;
        // SkuLv1 must be present, because search and editSku read its code.
        isEdited = getIntent().getBooleanExtra("intent_is_edited", false);
        selectedSku = (SelectedSku) getIntent().getSerializableExtra(SelectedSku.class.getSimpleName());
        skuLv1 = (SkuLv1) getIntent().getSerializableExtra(SkuLv1.class.getSimpleName());
        presenter = new SkuPresenter(this);
        request = new SkuRequest();
        tabs = new ArrayList<>();
        moreTabs = new ArrayList<>();
        morePopup = new SkuMorePopup(this);
        // positions is created before the adapter, which is given this same list.
        positions = new ArrayList<>();
        adapter = new SkuPositionAdapter(this, positions, isEdited);
        // Registration lets onEvent(FinishEvent) close this screen; releaseOnDestory unregisters
        // it.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_position_sku);
        skuLayout = (LinearLayout) findViewById(R.id.ll_sku);
        arrowLayout = (ArrowLayout) findViewById(R.id.arrowLayout);
        moreLayout = (RelativeLayout) findViewById(R.id.rl_more);
        listView = (PullToRefreshListView) findViewById(R.id.ptr_listView);
        searchEditText = (EditText) findViewById(R.id.et_search);

        emptyView = LayoutInflater.from(this).inflate(R.layout.layout_sku_empty, null);

        initPtrText(listView);

        // Pulling stays off until the first search, so the list cannot refresh or page before a
        // keyword or filter is used.
        listView.setMode(PullToRefreshBase.Mode.DISABLED);
        listView.setAdapter(adapter);
    }

    @Override
    public void initValues() {
        // 设置more布局的宽度是screenWidth的1/4
        moreLayout.getLayoutParams().width = ScreenUtils.getScreenWidth(this) * 1 / 4;
        // These four ids are the cases handled in onClickable.
        setOnClickListener(this,
                R.id.iv_back,
                R.id.rl_more,
                R.id.ll_root,
                R.id.btn_edit);
        // EditText搜索按钮的监听器
        searchEditText.setOnEditorActionListener(new SearchEditorActionListener(this));
        // 中间区域加载失败的按钮监听器
        initGlobalFrameLayout(new ReloadClickListener(this),
                new EmptyClickListener(this),
                R.drawable.xinwujieguo);
        // 第一级筛选按钮添加监听器
        arrowLayout.setOnChildItemSelectListener(new ChildItemSelectListener(this));
        // 更多筛选按钮点击确定添加监听器
        morePopup.setTabsListener(new SkuTabsListener(this));
        // 搜索结果列表滑动刷新监听器
        listView.setOnRefreshListener(new RefreshListener(this));
        // 搜索结果列表的Item点击监听器
        listView.setOnItemClickListener(new ItemClickListener(this));

        // When editing, the previously chosen SKU is shown as the only row before any search;
        // selectedSku must then be non-null.
        if (isEdited) {
            positions.add(new SkuPosition(selectedSku.getId(), selectedSku.getOn_sale_count(), selectedSku.getName(), selectedSku.getImg()));
            showEditedPositions(positions);
        }

        // The hint dialog is shown whenever the presenter reports it as not yet browsed; the
        // dialog's OK button stores that flag in preferences.
        if (!presenter.isSelectHintBrowsed(this)) {
            showHintDialog();
        }
    }

    /**
     * Runs a refresh search for page 1 with the category code and the current text, which may be
     * empty when the search comes from a tab, a reload or a pull. The first call also enables both
     * pull directions and hides the hot-SKU block.
     */
    final void search() {
        // 没搜索之前隐藏热门Sku文字，增加页尾刷新
        if (!hasSearched) {
            listView.setMode(PullToRefreshBase.Mode.BOTH);
            setGone(R.id.ll_hotSku);
            hasSearched = true;
        }
        // From now on the rows come from search results rather than from the edited SKU.
        adapter.setShowEdited(false);

        request.setLv1_cd(skuLv1.getCd());
        request.setPn(1);
        request.setKw(searchEditText.getText().toString());
        // Refresh makes showPositions replace the rows instead of appending them.
        presenter.searchSkus(request, AppConstants.ListLoadType.Refresh);
    }

    /**
     * Keeps the page number and the keyword of the last search; text typed since applies only once
     * it is searched.
     */
    final void loadMore() {
        presenter.searchSkus(request, AppConstants.ListLoadType.LoadMore);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int viewId) {
        switch (viewId) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.rl_more:
                // 点击更多条件
                morePopup.show(moreTabs);
                // Any open first-level dropdown is closed as the popup opens.
                arrowLayout.closeAll();
                break;
            case R.id.ll_root:
                // 点击根布局
                arrowLayout.closeAll();
                break;
            case R.id.btn_edit:
                // 点击修改按钮
                editSku();
                break;
        }
    }

    /**
     * 显示第一级筛选内容
     */
    @Override
    public void showTabs(List<SkuTab> tabList) {
        // An empty tab list hides the whole block that holds the tabs.
        if (tabList.size() > 0) {   //  有筛选数据
            skuLayout.setVisibility(View.VISIBLE);
        } else {
            // 没有筛选数据
            skuLayout.setVisibility(View.GONE);
        }
        // tabs is replaced before setDataList because TabTextProvider and ItemBeanListProvider
        // read activity.tabs on demand.
        tabs = tabList;
        // 第一级筛选添加数据
        arrowLayout.setDataList(tabs, ArrowTabLayout.class,
                new TabTextProvider(this),
                new ItemBeanListProvider(this),
                SkuGradeAdapter.class);
    }

    /**
     * 一级分类重置
     */
    @Override
    public void onReset() {

    }

    /**
     * 显示更多筛选级内容
     */
    @Override
    public void showMoreTabs(List<SkuTab> moreTabList) {
        // The more button appears once more-filter data exists; the popup deep-copies moreTabs
        // each time it opens.
        moreLayout.setVisibility(View.VISIBLE);
        moreTabs = moreTabList;
    }

    @Override
    public void showPositions(List<SkuPosition> list, AppConstants.ListLoadType loadType) {
        // Any response swaps the placeholder image for the hint row and ends a running pull
        // animation.
        setGone(R.id.iv_hint);
        setVisiable(R.id.ll_hint);
        listView.onRefreshComplete();
        // A refresh replaces the rows and the next load-more asks for page 2. A load-more that
        // returns rows advances the page; an empty one only shows a toast and leaves the page, so
        // the next attempt asks for it again.
        if (loadType == AppConstants.ListLoadType.Refresh) {
            // Example: search sets page 1 and this refresh makes it 2; a load-more returning 20
            // rows makes it 3, and one returning none keeps it at 3.
            positions.clear();
            request.setPn(request.getPn() + 1);
        } else if (list.size() > 0) {
            request.setPn(request.getPn() + 1);
        } else {
            ToastUtils.showToast(this, "没有更多数据");
        }
        // On an empty load-more nothing is added, so the current rows stay.
        positions.addAll(list);
        adapter.updateAll(positions);

        // Zero rows after this response shows the empty layout, whose click only shows a toast.
        if (positions.size() == 0) {
            showEmptyView();
        } else {
            showRealView();
        }
    }

    /**
     * 编辑显示Sku
     */
    private void showEditedPositions(List<SkuPosition> list) {
        // The edit row lives in positions, so a later refresh search clears it like any other row.
        adapter.updateAll(list);
        setGone(R.id.ll_hotSku);
        setGone(R.id.iv_hint);
        showRealView();
    }

    @Override
    public void onPositionsFailed(String code, String message) {
        // A failed search keeps the rows already in the adapter but shows the fail layout, whose
        // reload button runs search again.
        setGone(R.id.iv_hint);
        ToastUtils.showToast(this, message);
        listView.onRefreshComplete();
        setVisiable(R.id.ll_hint);
        showFailView();
    }

    @Override
    public void onPropertiesLoaded(List<SkuProperty> properties, int skuId) {
        // Closes the loading dialog opened by a row tap or the edit button, in both branches
        // below.
        LoadingDialogUtils.dismiss();

        if (properties.isEmpty()) {
            // 没有属性直接关闭所有的页面
            // 无属性时 发送skuId给Activity界面
            EventBus.getDefault().post(new IntValueHolder(skuId));
            // 让排序筛选剩余1级筛选界面都收到FinishEvent的消息finish()
            EventBus.getDefault().post(new FinishEvent());
            // This screen also receives the FinishEvent just posted, through onEvent.
            finish();
        } else {
            startSkuPropertyActivity(properties, skuId);
        }
    }

    @Override
    public void onRequestFailed(String code, String message) {
        ToastUtils.showToast(this, message);
        LoadingDialogUtils.dismiss();
    }

    @Override
    public void onOtherSkuSelected(OtherSku otherSku) {
        // A SKU from the edit button is reported with an on-sale count of 0, then its properties
        // load as for a tapped row; the loading dialog from editSku stays open until
        // onPropertiesLoaded or onRequestFailed.
        int id = otherSku.getId();

        EventBus.getDefault().post(new SelectedSkuEvent(new SelectedSku(otherSku.getName(), otherSku.getId(), otherSku.getImg(), 0)));
        presenter.loadSkuProperties(id);
    }

    @Override
    public void onOtherSkuFailed(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
    }

    @Override
    public void onLoadFailed(String code, String message) {
        showFailView();
    }

    private void startSkuPropertyActivity(List<SkuProperty> properties, int skuId) {
        Intent intent = new Intent(this, SkuPropertyActivity.class);
        // Extras: not an update, the SKU id, and the property list wrapped so it fits in a single
        // extra.
        intent.putExtra("intent_is_update", false);
        intent.putExtra("intent_key_sku_id", skuId);
        intent.putExtra(IntentBeanSkuProperty.class.getSimpleName(), new IntentBeanSkuProperty(properties));
        startActivity(intent);
    }


    /**
     * 点击修改按钮修改商品
     */
    private void editSku() {
        // The dialog is closed in onOtherSkuFailed, or later once the property request ends.
        LoadingDialogUtils.show(this);
        // 加载其他SKU
        presenter.loadOtherSkuDetail(skuLv1.getCd());
    }

    private void showHintDialog() {
        // Four pages; HintPageChangeListener shows the OK button only on the last one.
        int[] images = new int[]{R.drawable.tishi1,
                R.drawable.tishi2,
                R.drawable.tishi3,
                R.drawable.tishi4};
        final Dialog dialog = new Dialog(this, R.style.Dialog);
        View itemView = LayoutInflater.from(this).inflate(R.layout.dialog_select_sku_hint, null);

        Button btn_ok = (Button) itemView.findViewById(R.id.btn_ok);
        FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) btn_ok.getLayoutParams();
        // The bottom margin scales with screen height, e.g. 1920 px gives 1920 * 38 / 584 = 124
        // px.
        layoutParams.bottomMargin = ScreenUtils.getScreenHeight(this) * 38 / 584;
        btn_ok.setOnClickListener(new SelectSkuHintClickListener(this, dialog));

        ViewPager hintPager = (ViewPager) itemView.findViewById(R.id.pager);
        hintPager.addOnPageChangeListener(new HintPageChangeListener(this, images, btn_ok));
        BannerAdapter pagerAdapter = new BannerAdapter(this, images);
        hintPager.setAdapter(pagerAdapter);

        dialog.setContentView(itemView);
        // Back and outside touches are ignored, so the OK button is what closes the dialog.
        dialog.setCanceledOnTouchOutside(false);
        dialog.setCancelable(false);
        dialog.show();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        boolean returnValue;
        // Back first closes an open filter popup instead of leaving the screen.
        if (keyCode == KeyEvent.KEYCODE_BACK && morePopup.isShowing) {
            morePopup.dismiss();
            returnValue = true;
        } else {
            returnValue = super.onKeyDown(keyCode, event);
        }
        return  returnValue;
    }

    /**
     * Called by EventBus for every posted FinishEvent, including the one this screen posts itself.
     */
    public void onEvent(FinishEvent event) {
        finish();
    }
}
