/*
 * Shows an order preview passed in the launching Intent and lets the user pick one trade community
 * before the order is created. initParmers reads the extras and builds the presenter, adapter and
 * request. initViews attaches that adapter, and initValues wires the listeners and renders the
 * order, so the three must run in that order. The community list and adapter are shared with this
 * package's click listeners, and results come back through the PreviewOrderView methods.
 */
package com.callalin.anyi.module.preview_order.view;

import android.content.Intent;
import android.widget.ImageView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.CommunityAdapter2;
import com.callalin.anyi.bean.CreateOrderFinish;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.PreviewOrder;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;
import com.callalin.anyi.module.preview_order.presenter.PreviewOrderPresenter;
import com.callalin.anyi.request.CreateOrderRequest;

import common.base.BaseActivity;
import common.event.OrderCreatedEvent;
import common.ui.ReMeasureListView;
import common.utils.AppConstants;
import common.utils.ImageLoader;
import common.utils.LoadingDialogUtils;
import common.utils.NumberFormatUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PreviewOrderActivity extends BaseActivity implements PreviewOrderView {

    private ImageView userPhoto;//用户头像
    private ImageView goodsPhoto;//商品图片
    private ReMeasureListView communityList;//交易社区列表

    /**
     * Package-visible so CommunityItemClickListener can redraw it after changing the checks.
     */
    CommunityAdapter2 adapter;
    List<PreviewOrder.ItemCommunities> communities;
    private PreviewOrderPresenter presenter;
    /**
     * Kept so ReloadClickListener can render the same order again; showOrder makes no network
     * request.
     */
    PreviewOrder order;
    private CreateOrderRequest createOrderRequest;
    private boolean canCreateOrder;

    private String reliedText;
    private int goodsId;

    @Override
    public void initParmers() {

        this.reliedText = getIntent().getStringExtra("intent_key_relied_str");
        // Defaults to 0 when the extra is missing, and the request is then built with goods id
        // "0".
        this.goodsId = getIntent().getIntExtra("intent_key_goods_id", 0);
        this.order = (PreviewOrder) getIntent().getSerializableExtra(
                PreviewOrder.class.getSimpleName());
        this.presenter = new PreviewOrderPresenter(this);
        communities = new ArrayList<>();
        adapter = new CommunityAdapter2(this, communities);
        this.createOrderRequest = new CreateOrderRequest("" + goodsId, UserSession.getUserInfo().getUser_id());
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_preview_order);
        this.userPhoto = (ImageView) findViewById(R.id.iv_userPhoto);
        this.goodsPhoto = (ImageView) findViewById(R.id.iv_goodsPhoto);
        this.communityList = (ReMeasureListView) findViewById(R.id.lv_community);
        this.communityList.setAdapter(adapter);
    }

    @Override
    public void initValues() {

        setOnClickListener(this, R.id.btn_ok);
        initGlobalFrameLayout(new ReloadClickListener(this));

        communityList.setOnItemClickListener(new CommunityItemClickListener(this));

        showOrder(order);
    }

    @Override
    public void releaseOnDestory() {

    }

    @Override
    public void onClickable(int viewId) {

        switch (viewId) {
            case R.id.btn_ok:
                if (canCreateOrder) {
                    submitOrder();
                } else {
                    finish();
                }
                break;
        }
    }

    /**
     * Shows the loading dialog, then submits with the first checked community. onOrderCreated or
     * showFailure dismisses the dialog, or this method does when nothing is checked.
     */
    private void submitOrder() {

        LoadingDialogUtils.show(this);
        //提交
        for (PreviewOrder.ItemCommunities item : communities) {
            if (item.isChecked()) {
                createOrderRequest.setTrade_community_id(item.getId());
                // Returning here sends one request, for the first checked item, and skips the
                // no-selection toast below.
                presenter.createOrder(createOrderRequest);
                return;
            }
        }
        ToastUtils.showToast(this, "请选择交易社区");
        LoadingDialogUtils.dismiss();
    }

    /**
     * Sets the hint from the trade type, then shows either the purchasable layout or the
     * cannot-buy layout. A trade type that matches none of the three enum names leaves the hint
     * view unchanged.
     */
    @Override
    public void showOrder(PreviewOrder order) {

        String tradeType = order.getTrade_type();//可交易类型
        if (AppConstants.ReliableType.contact.name().equals(tradeType)) {
            setViewText(R.id.tv_remind, getString(R.string.preview_order_hint_contact));
        } else if (AppConstants.ReliableType.community.name().equals(tradeType)) {
            setViewText(R.id.tv_remind, getString(R.string.preview_order_hint_community));
        } else if (AppConstants.ReliableType.cannot_buy.name().equals(tradeType)) {
            setGone(R.id.tv_remind);
        }

        //判断交易社区，是否可购买
        canCreateOrder = updateCommunities(order);
        // The button label follows canCreateOrder, which onClickable also reads: it submits when
        // true and finishes the activity when false.
        if (canCreateOrder) {
            bindOrder(order);
            setVisiable(R.id.rl_hint, R.id.ll_goods);
            setGone(R.id.rl_unableCreateOrder);
            setViewText(R.id.btn_ok, "确定");
        } else {
            setVisiable(R.id.rl_unableCreateOrder);
            setGone(R.id.rl_hint, R.id.ll_goods);
            setViewText(R.id.btn_ok, "返回");
        }

        showRealView();
    }

    private void bindOrder(PreviewOrder order) {

        //用户
        ImageLoader.display(this, order.getOwner().getPhoto_address(), userPhoto);
        setViewText(R.id.tv_username, order.getOwner().getUsername());
        setViewText(R.id.tv_reliedList, reliedText);
        //商品
        ImageLoader.display(this, order.getItem().getImgs().get(0), goodsPhoto);
        setViewText(R.id.tv_goodsName, order.getItem().getTitle());
        setViewText(R.id.tv_price, "￥" + NumberFormatUtils.formatDecimal(order.getItem()
                .getSale_price(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
    }

    @Override
    public void showError(ErrorMsg error) {

        ToastUtils.showToast(this, error.getMsg());
        showFailView();
    }

    /**
     * Ends the loading, opens the new order's detail screen and posts OrderCreatedEvent on the
     * default EventBus. It then closes this preview so it is not left on the back stack.
     */
    @Override
    public void onOrderCreated(CreateOrderFinish order) {

        LoadingDialogUtils.dismiss();
        openOrderDetail(order.getId());
        EventBus.getDefault().post(new OrderCreatedEvent());
        finish();
    }

    /**
     * Used for both HTTP errors and parse failures. The title is ignored and only the message is
     * toasted, so the screen stays open for another try.
     */
    @Override
    public void showFailure(String title, String msg) {

        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, msg);
    }

    private void openOrderDetail(int id) {

        Intent intent = new Intent(this, OrderDetailActivity.class);
        intent.putExtra("intent_key_order_id", id);
        startActivity(intent);
    }

    //是否可购买
    private boolean updateCommunities(PreviewOrder order) {

        // Points the activity's list at the order's communities and refreshes the adapter with it,
        // so the click listener and submitOrder read the list the adapter shows. Returns true at
        // the first selectable item: for example, [no, yes, no] gives true and an empty list gives
        // false.
        this.communities = order.getItem_communities();
        for (PreviewOrder.ItemCommunities item : communities) {
            if (item.isSelectable()) {
                adapter.updateAll(communities);
                return true;
            }
        }
        adapter.updateAll(communities);
        return false;
    }
}
