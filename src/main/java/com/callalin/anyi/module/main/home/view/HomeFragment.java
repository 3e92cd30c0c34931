/*
 * Home tab screen that resolves a community for the user and then shows that community's banners
 * and goods in a pull-to-refresh grid. Setup runs through the base-class hooks initParmers,
 * initViews and initValues in that order: initViews needs the adapter from initParmers, and
 * initValues needs the views from initViews. A community comes from the logged-in user's list,
 * from a nearest-community lookup after a one-off location fix, or from an EventBus event. Paths
 * that find a community reset goodsRequest and call loadGoods. The presenter answers through the
 * HomeView callbacks, and the package's listener classes read and write the shared goodsRequest,
 * goodsList, community and orderHot fields.
 */
package com.callalin.anyi.module.main.home.view;

import android.Manifest;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.support.v4.app.ActivityCompat;
import android.support.v4.content.ContextCompat;
import android.support.v4.view.ViewPager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.BannerAdapter;
import com.callalin.anyi.adapter.HomeGoodsAdapter;
import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.HomeBanner;
import com.callalin.anyi.bean.MyCommunity;
import com.callalin.anyi.module.authority.view.AuthorityGoodsActivity;
import com.callalin.anyi.module.community.view.CommunityActivity;
import com.callalin.anyi.module.condition.view.ConditionActivity;
import com.callalin.anyi.module.location.view.LocationActivity;
import com.callalin.anyi.module.main.home.presenter.HomePresenter;
import com.callalin.anyi.module.search_goods.view.SearchGoodsActivity;
import com.callalin.anyi.module.setting.view.SettingActivity;
import com.callalin.anyi.request.HomeGoodsListRequest;
import com.handmark.pulltorefresh.library.PullToRefreshScrollView;
import com.viewpagerindicator.PageIndicator;

import common.base.BaseFragment;
import common.event.CreateCommunityEvent;
import common.event.StatusHolder;
import common.utils.AppConstants;
import common.utils.AppConstants.ListLoadType;
import common.utils.CommonDialog;
import common.utils.CommunityCache;
import common.utils.DateUtils;
import common.utils.DbHolder;
import common.utils.ImageLoader;
import common.utils.LocationHelper;
import common.utils.Logger;
import common.utils.Navigator;
import common.utils.ScreenUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class HomeFragment extends BaseFragment implements
		HomeGoodsAdapter.OnGoodsClickListener, HomeView,
		SettingActivity.ReplaceNameListener {

	/**
	 * Delays the rendering of loaded goods in onGoodsLoaded; it is bound to the looper of the
	 * thread that creates the fragment.
	 */
	private Handler handler = new Handler();

	/**
	 * Matched in onRequestPermissionsResult to recognise the answer to the coarse location
	 * request.
	 */
	private static final int REQUEST_LOCATION_PERMISSION = 100;
	HomePresenter presenter;
	private FrameLayout bannerLayout;
	private ViewPager bannerPager;
	private BannerAdapter bannerAdapter;
	private PageIndicator pageIndicator;
	private GridView goodsGrid;
	/**
	 * True for hot order, where pn pages upward from 1; false sends DEFAULT_ID_TEXT as order and
	 * CODE_NEG_100 as pn. OrderCheckedListener writes it, and applyOrder and ShowGoodsRunnable
	 * read it.
	 */
	boolean orderHot = true;

	private List<ImageView> bannerViews;
	HomeGoodsAdapter goodsAdapter;
	/**
	 * Backing list for the grid, shared with the adapter; ShowGoodsRunnable clears and fills it,
	 * and the item click and pull-up handlers index into it.
	 */
	List<GoodsItem> goodsList;

	/**
	 * Request object reused across loads; resetGoodsRequest replaces it whole, while loadGoods,
	 * loadMoreGoods, applyOrder, OrderCheckedListener and ShowGoodsRunnable patch its fields.
	 */
	HomeGoodsListRequest goodsRequest;
	/**
	 * Community whose goods are shown; it is null until one is resolved, and loadGoods and
	 * resetGoodsRequest dereference it.
	 */
	Community community;

	PullToRefreshScrollView refreshScrollView;
	CheckBox orderCheckBox;
	private AlertDialog locationDialog;
	private LinearLayout notifyLayout;
	/**
	 * Message code that DismissHandler reacts to.
	 */
	int dismissMessageWhat = 1;
	private Handler dismissHandler = new DismissHandler(this);
	/**
	 * Last count passed to showNewGoodsCount, forwarded to ConditionActivity.
	 */
	private int newGoodsCount;
	/**
	 * 商品为空 空View
	 */
	private View emptyView;

	/**
	 * The EventBus registration here is paired with the unregister in releaseOnDestory; the
	 * onEvent methods receive posts only between the two.
	 */
	@Override
	public void initParmers() {
		bannerViews = new ArrayList<>();
		presenter = new HomePresenter(this);
		goodsList = new ArrayList<>();
		// The adapter is built over goodsList itself, so GoodsItemClickListener can index the list
		// by grid position.
		goodsAdapter = new HomeGoodsAdapter(getActivity(), goodsList);
		goodsAdapter.setClickListener(this);
		EventBus.getDefault().register(this);
	}

	private Button gotoAuthorityButton;

	@Override
	public void initViews() {
		// This is a default request so that fields are never null; it is replaced once a community
		// is known.
		goodsRequest = new HomeGoodsListRequest();
		inject(R.layout.tabhost_home);
		bannerLayout = (FrameLayout) rootView.findViewById(R.id.fl_banner);
		bannerPager = (ViewPager) rootView.findViewById(R.id.pager);
		pageIndicator = (PageIndicator) rootView.findViewById(R.id.indicator);
		orderCheckBox = (CheckBox) rootView.findViewById(R.id.cb_order_type);
		// 空View
		emptyView = LayoutInflater.from(getActivity()).inflate(
				R.layout.layout_home_goods_empty, null);
		// The authority button lives in the separately inflated empty layout, not in rootView, so
		// it is looked up on emptyView.
		gotoAuthorityButton = (Button) emptyView.findViewById(R.id.btn_gotoAuthority);
		goodsGrid = (GridView) rootView.findViewById(R.id.gv_goods);
		goodsGrid.setAdapter(goodsAdapter);
		// The banner height is the screen width divided by 2.5; for example, a 1080 px wide screen
		// gives a 432 px banner.
		bannerPager.getLayoutParams().height = (int) (ScreenUtils
				.getScreenWidth(getActivity()) / 2.5);
		refreshScrollView = (PullToRefreshScrollView) rootView
				.findViewById(R.id.pull_refresh_scrollview);
		notifyLayout = (LinearLayout) rootView.findViewById(R.id.ll_notify);
	}

	@Override
	public void initValues() {
		// Taps on these three ids are dispatched to onClickable's switch.
		setOnClickListener(this, R.id.rl_search, R.id.ll_notify, R.id.iv_closeNotify);
		gotoAuthorityButton.setOnClickListener(new AuthorityClickListener(this));
		// 隐藏标题
		getTopbar().hideTitle();
		// Wires the failure layout's reload to loadCommunityForUser and the second empty layout's
		// click to openLocationPage, with emptyView and the drawable passed along.
		initGlobalFrameLayout(new ReloadClickListener(this),
				new EmptyLayoutClickListener(this), emptyView,
				R.drawable.default_none_community);
		refreshScrollView.setOnRefreshListener(new RefreshListener(this));
		orderCheckBox.setOnCheckedChangeListener(new OrderCheckedListener(this));
		initPtrText(refreshScrollView);
		goodsGrid.setOnItemClickListener(new GoodsItemClickListener(this));
		getTopbar().setOnTitleListener(new TitleClickListener(this));
		showLoadingView();
		// With no cached community, the user first sees the location rationale dialog; otherwise
		// the user's communities are checked before anything loads.
		if(CommunityCache.getCurrentCommunity()==null){
			showLocationRationale();
		}else{
			loadCommunityForUser();
		}
		
		SettingActivity.setReplaceNameListener(this);
		// The new-goods count is fetched only for logged-in users; guests never see the notify
		// bar.
		if (UserSession.isLoggedIn()) {
			presenter.loadNewGoodsCount(getActivity());
		}
	}

	final void openAuthorityGoods() {
		startActivity(new Intent(getActivity(), AuthorityGoodsActivity.class));
	}

	void openGoodsDetail(GoodsItem goodsItem) {
		Navigator.openGoodsDetail(this, goodsItem.getId(), true);
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void releaseOnDestory() {
		EventBus.getDefault().unregister(this);
	}

	@Override
	public void onClickable(int id) {
		// Ids not listed here are ignored.
		switch (id) {
		case R.id.rl_search:
			openSearch();
			break;
		case R.id.ll_notify:
			openCondition();
			break;
		case R.id.iv_closeNotify:
			hideNotifyBar();
			break;
		}
	}

	/**
	 * Builds a fresh request for the current community with the current time as ts, and reveals
	 * the title that initValues hid. It needs community set first, since it reads its id and name;
	 * loadGoods later overwrites the order through applyOrder.
	 */
	private void resetGoodsRequest() {
		getTopbar().showTitle();
		// 重置ts时间为当前时间，重置id,order_by,pn,
		goodsRequest = new HomeGoodsListRequest("1", DateUtils.format(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"), 0,
				AppConstants.DEFAULT_ID_TEXT,
				AppConstants.CODE_NEG_100,
				community.getCommunity_id() ,true);
		getTopbar().setTitleText(community.getCommunityName());
	}

	final void openCommunityPage() {
		Intent intent = new Intent(getActivity(), CommunityActivity.class);
		intent.putExtra("intent_key_is_from_homefragment", true);
		intent.putExtra("intent_key_community", 1002);
		startActivity(intent);
		// overridePendingTransition must follow startActivity for the up-entry animation to apply
		// to this transition.
		getActivity().overridePendingTransition(R.anim.activity_enter_up,
				R.anim.immobility);
	}

	/**
	 * Rebuilds every banner image view and a new adapter on each call; an empty list hides the
	 * whole banner frame instead.
	 */
	@Override
	public void showBanners(List<HomeBanner> banners) {
		int size = banners.size();
		if (size > 0) {
			bannerLayout.setVisibility(View.VISIBLE);
			bannerViews.clear();
			for (int i = 0; i < size; i++) {
				ImageView bannerImage = new ImageView(getActivity());
				bannerImage.setScaleType(ImageView.ScaleType.FIT_XY);
				ImageLoader.load(this, banners.get(i).getImg(), bannerImage);
				bannerViews.add(bannerImage);
			}
			bannerAdapter = new BannerAdapter(bannerViews);
			bannerPager.setAdapter(bannerAdapter);
			pageIndicator.setViewPager(bannerPager);
		} else {
			bannerLayout.setVisibility(View.GONE);
		}
	}

	@Override
	public void showBannerError(ErrorMsg errorMsg) {
		ToastUtils.showToast(getActivity(), errorMsg.getMsg());
	}

	boolean goodsLoaded;

	/**
	 * Stops the refresh spinner at once but renders the goods 200 ms later through
	 * ShowGoodsRunnable. It re-enables the order checkbox that OrderCheckedListener disabled
	 * during its reload.
	 */
	@Override
	public void onGoodsLoaded(final List<GoodsItem> goods,
			final ListLoadType refreshType) {
		goodsLoaded = true;
		refreshScrollView.onRefreshComplete();
		handler.postDelayed(new ShowGoodsRunnable(this, goods, refreshType), 200);
		orderCheckBox.setEnabled(true);
	}

	@Override
	public void showGoodsError(ErrorMsg errorMsg) {
		ToastUtils.showToast(getActivity(), errorMsg.getMsg());
		orderCheckBox.setEnabled(true);
		goodsLoaded = false;
		refreshScrollView.onRefreshComplete();
		// Shows the empty view only when the grid has no items, so a failed load-more keeps the
		// goods already on screen.
		if (goodsGrid.getCount() == 0) {
			showEmptyView();
		}
	}

	/**
	 * Schedules the location dialog to close after 3000 ms, saves the community through DbHolder
	 * (a DbException is only printed), then resets the request and loads goods. A null community
	 * shows the second empty layout.
	 */
	@Override
	public void onCommunityLoaded(Community community) {
		if (community != null) {
			dismissHandler.sendEmptyMessageDelayed(dismissMessageWhat, 3000);
			this.community = community;
			try {
				DbHolder.getDbInstance().saveOrUpdate(community);
			} catch (com.lidroid.xutils.exception.DbException e) {
				e.printStackTrace();
			}
			resetGoodsRequest();
			loadGoods(community);
		} else {
			showEmptyViewSecond();
		}
	}
	@Override
	public void showCommunityError(ErrorMsg errorMsg) {
		ToastUtils.showToast(getActivity(), errorMsg.getMsg());
		dismissLocationDialog();
		showEmptyViewSecond();
	}

	/**
	 * Keeps the cached community only if its id is in the user's list. For example, with cached id
	 * 7, a list holding ids 3 and 7 loads goods for 7, while a list holding 3 and 5 falls back to
	 * the location permission check.
	 */
	@Override
	public void onMyCommunities(List<MyCommunity> myCommunities) {
		Community currentCommunity = CommunityCache.getCurrentCommunity();
		if (currentCommunity != null) {
			boolean flag = false;
			for (MyCommunity myCommunity : myCommunities) {
				if (myCommunity.getCommunity_id() == currentCommunity
						.getCommunity_id()) {
					flag = true;
					break;
				}
			}
			if (flag) {
				community = currentCommunity;
				resetGoodsRequest();
				loadGoods(currentCommunity);
			} else {
				checkLocationPermission();
			}
		} else {
			checkLocationPermission();
		}
	}

	@Override
	public void showLoadError(ErrorMsg errorMsg) {
		ToastUtils.showToast(getActivity(), errorMsg.getMsg());
	}

	@Override
	public void showNewGoodsCount(int count) {
		newGoodsCount = count;
		// The bar shows only for a positive count; a count of zero or less also saves the
		// last-read time, so later counts start from now.
		notifyLayout.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
		setViewText(R.id.tv_newGoodsCount, getResources()
				.getString(R.string.new_goods_count, count));
		if (count <= 0) {
			presenter.saveLastReadTs(getActivity());
		}
	}

	/**
	 * If coarse location is granted, shows the location dialog and starts a one-off fix. Otherwise
	 * it requests the permission, toasting first if the system says a rationale is due, and the
	 * answer arrives in onRequestPermissionsResult.
	 */
	private void checkLocationPermission() {
		if (ContextCompat.checkSelfPermission(getActivity(),
				Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
			showLocationDialog();
			requestLocation();
		} else {
			if (ActivityCompat.shouldShowRequestPermissionRationale(
					getActivity(), Manifest.permission.ACCESS_COARSE_LOCATION)) {
				ToastUtils.showToast(getActivity(), "请授予app使用定位的权限");
			}
			requestPermissions(new String[] { Manifest.permission.ACCESS_COARSE_LOCATION, },
							REQUEST_LOCATION_PERMISSION);
		}
	}

	/**
	 * Guests go straight to location; for logged-in users their communities are loaded, and the
	 * result is answered in onMyCommunities.
	 */
	final void loadCommunityForUser() {
		if (!UserSession.isLoggedIn()) {
			checkLocationPermission();
		} else {
			presenter.loadMyCommunities(UserSession.getUserInfo().getUser_id());
		}
	}

	/**
	 * The fix is delivered to LocationResultCallback, which either looks up the nearest community
	 * or falls back to the settings prompt.
	 */
	private void requestLocation() {
		LocationHelper.getInstance(getActivity()).requestLocationOnce(
				new LocationResultCallback(this));
	}

	/**
	 * First-page load: it also fetches banners, sets ts to now and max id to 0, and under hot
	 * order resets pn to 1. It requires a non-null community.
	 */
	void loadGoods(Community community) {
		presenter.loadBanners();
		goodsRequest.setTs(DateUtils.format(System.currentTimeMillis(),
				"yyyy-MM-dd HH:mm:ss"));
		goodsRequest.setMax_id(0);
		goodsRequest.setSale_status("1");
		goodsRequest.setCommunity_id(community.getCommunity_id());
		applyOrder(1);
		presenter.refreshGoods(goodsRequest);
	}

	/**
	 * Loads the next page keyed on the last item, whose start sale date becomes ts and whose id
	 * becomes max_id. Under hot order, pn is kept as ShowGoodsRunnable advanced it. For example,
	 * after loadGoods sets pn to 1 and a non-empty first page arrives, pn is 2, so this asks for
	 * page 2.
	 */
	void loadMoreGoods(Community community, GoodsItem goodsItem) {
		goodsRequest.setTs(goodsItem.getStart_sale_date());
		goodsRequest.setMax_id(goodsItem.getId());
		goodsRequest.setSale_status("1");
		goodsRequest.setCommunity_id(community.getCommunity_id());
		applyOrder(goodsRequest.getPn());
		presenter.loadGoodsList(goodsRequest, ListLoadType.LoadMore);
	}

	/**
	 * Handles EventBus delivery of a chosen community: it clears the shown goods, shows the
	 * loading view and loads that community's first page.
	 */
	public void onEvent(Community community) {
		this.community = community;
		// 首次进入时标题还隐藏着
		resetGoodsRequest();
		goodsList.clear();
		showLoadingView();
		loadGoods(community);
	}

	/**
	 * Reloads the current community's first page only when the posted status is enabled.
	 */
	public void onEvent(StatusHolder status) {
		if (status.getEnabled()) {
			loadGoods(community);
		}
	}

	/**
	 * Stores a community built from the event's id and name, then reruns loadCommunityForUser. For
	 * logged-in users, onMyCommunities compares against CommunityCache, not this field.
	 */
	public void onEvent(CreateCommunityEvent event) {
		community = new Community();
		community.setCommunity_id(event.getCommunityId());
		community.setCommunityName(event.getCommunityName());
		loadCommunityForUser();
	}

	/**
	 * This is the adapter's callback and opens the goods owner's profile, separate from the grid
	 * item click, which opens the goods detail.
	 */
	@Override
	public void onGoodsClick(GoodsItem goods) {
		Navigator.openUserProfile(getActivity(), goods.getOwner_id());
	}

	/**
	 * Hot order uses the given page number. The other order always sends CODE_NEG_100 as pn and
	 * ignores reset_pn; for example, applyOrder(1) with orderHot false still sends CODE_NEG_100.
	 */
	private void applyOrder(int reset_pn) {
		if (orderHot) {
			goodsRequest.setOrder_by("hot");
			goodsRequest.setPn(reset_pn);
		} else {
			goodsRequest.setOrder_by(AppConstants.DEFAULT_ID_TEXT);
			goodsRequest.setPn(AppConstants.CODE_NEG_100);
		}
	}

	/**
	 * Redraws the grid after SettingActivity reports a name change.
	 */
	@Override
	public void onReplaceNameChanged() {
		goodsAdapter.notifyDataSetChanged();
	}

	/**
	 * Content and size are set after show(), because AlertDialog installs its own content when
	 * first shown and would replace a layout set earlier. The dialog stays until
	 * dismissLocationDialog runs.
	 */
	private void showLocationDialog() {
		locationDialog = new AlertDialog.Builder(getActivity()).create();
		locationDialog.show();
		locationDialog.setCanceledOnTouchOutside(false);
		locationDialog.setCancelable(true);
		Window window = locationDialog.getWindow();
		window.setContentView(R.layout.layout_dialog_goto_nearestcommunity);
		window.setLayout(750, 400);
		WindowManager.LayoutParams params = window.getAttributes();
		params.alpha = 1.0f;
		window.setAttributes(params);
	}

	final void dismissLocationDialog() {
		// The dialog exists only after showLocationDialog has run, while error paths may call this
		// before that.
		if (locationDialog != null) {
			locationDialog.dismiss();
		}
	}

	final void openLocationPage() {
		Intent intent = new Intent(getActivity(), LocationActivity.class);
		intent.putExtra("intent_key_is_from_homefragment", true);
		startActivity(intent);
	}

	private void openSearch() {
		// Search needs a cached community; without one, only a toast appears.
		if (CommunityCache.getCurrentCommunity()!=null) {
			startActivity(new Intent(getActivity(), SearchGoodsActivity.class));
		}else{
			ToastUtils.showToast(getActivity(), "请先选择社区");
		}
	}

	/**
	 * Not cancelable, so the user must pick one of two buttons: confirm finishes the activity
	 * through CloseDialogListener, and cancel retries community resolution through
	 * RetryDialogListener.
	 */
	private void showLocationRationale() {
		CommonDialog dialog = new CommonDialog(getActivity());
		dialog.show();
		dialog.setCancelable(false);
		dialog.setTitle("获取位置信息");
		dialog.setContent("我们需要获取位置信息，为你展示周边的优质物品；否则，你将无法正常使用安易");
		dialog.setConfirmListener(new CloseDialogListener(this));
		dialog.setCancelListener(new RetryDialogListener(this));
	}

	/**
	 * Shown when the permission is denied for good or the fix is unusable; the cancel listener
	 * opens this app's page in system settings.
	 */
	final void showGoToSettingsDialog() {
		CommonDialog dialog = new CommonDialog(getActivity());
		dialog.show();
		dialog.setCancelable(false);
		dialog.setTitle("获取位置信息");
		dialog.setContent("我们需要获取位置信息，为你展示周边的优质物品；否则，你将无法正常使用安易 设置路径:设置>应用>安易>权限");
		dialog.setConfirmText("去设置");
		dialog.setCancelListener(new GoToSettingsListener(this));
	}

	@Override
	public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
		super.onRequestPermissionsResult(requestCode, permissions, grantResults);
		switch (requestCode) {
		case REQUEST_LOCATION_PERMISSION:
			// Empty grantResults, which Android reports when the request is interrupted, is
			// treated as a denial.
			if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
				// 表示获得权限
				requestLocation();
				ToastUtils.showToast(getActivity(), "已获得定位权限");
			} else {
				ToastUtils.showToast(getActivity(), "未获得定位权限");
				if (ActivityCompat.shouldShowRequestPermissionRationale(
						getActivity(),
						Manifest.permission.ACCESS_COARSE_LOCATION)) {
					// 拒绝了一次
					Logger.logStub("拒绝一次");
					showLocationRationale();
				} else {
					// 用户选择了总是拒绝，弹出dialog提供申请权限
					Logger.logStub("总是拒绝");
					showGoToSettingsDialog();
				}
				// The second empty layout is shown on every denial, whichever dialog appears.
				showEmptyViewSecond();
			}
			break;

		default:
			break;
		}
	}

	private void openCondition() {
		Intent intent = new Intent(getActivity(), ConditionActivity.class);
		// The last-read ts is read here before hideNotifyBar saves a new one, so this order must
		// be kept.
		intent.putExtra("intent_key_last_read_ts",
				presenter.getLastReadTs(getActivity()));
		// 用于显示通知总数
		intent.putExtra("intent_key_new_goods_count", newGoodsCount);
		startActivity(intent);
		hideNotifyBar();
	}

	/**
	 * Saving the last-read time means the next count starts from now.
	 */
	private void hideNotifyBar() {
		presenter.saveLastReadTs(getActivity());
		setGone(R.id.ll_notify);
	}
}
