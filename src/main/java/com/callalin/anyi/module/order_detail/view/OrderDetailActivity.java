/*
 * Shows one order's detail and lets the current user act on it. initParmers reads the user and
 * order ids, creates the presenter and registers for EventBus events, and initValues relies on
 * that presenter and on the views bound in initViews when it starts the first load behind a
 * loading view. The presenter answers through showOrderDetail and showOrderTrack, which work out
 * the user's role from the order's owner id and choose the bottom buttons from that role and the
 * order status. Every action result closes the loading dialog and shows the message, and on code
 * "0" it posts a refresh event and reloads the detail.
 */
package com.callalin.anyi.module.order_detail.view;

import android.content.Intent;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;

import com.callalin.anyi.R;
import com.callalin.anyi.adapter.OrderNotificationAdapter;
import com.callalin.anyi.adapter.OrderTrackHorizonAdapter;
import com.callalin.anyi.bean.OrderDetail;
import com.callalin.anyi.bean.OrderTrackHorizon;
import com.callalin.anyi.module.order_detail.presenter.OrderDetailPresenter;

import common.base.BaseActivity;
import common.event.OrderRefreshEvent;
import common.event.StatusHolder;
import common.utils.ContactNameFormatter;
import common.utils.ImageLoader;
import common.utils.LoadingDialogUtils;
import common.utils.Navigator;
import common.utils.NumberFormatUtils;
import common.utils.PhoneUtils;
import common.utils.ToastUtils;
import common.utils.UserSession;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * 订单详情
 */
public class OrderDetailActivity extends BaseActivity implements OrderDetailView {

    /**
     * Package-visible so the button and reload listeners in this package can send requests through
     * it.
     */
    OrderDetailPresenter presenter;

    /**
     * 1--当前用户为买家，显示卖家信息
     * 2--当前用户为卖家，显示买家信息
     */
    private int role;

    private RecyclerView trackRecycler;

    private OrderTrackHorizonAdapter trackAdapter;

    /**
     * Read from the intent extra, and 0 when the extra is missing.
     */
    int orderId;

    int userId;

    /**
     * Null until the first showOrderDetail call. The goods, track and call actions read it, so
     * they need a loaded order.
     */
    private OrderDetail detail;

    private Button primaryButton;
    private Button secondaryButton;
    private ListView notificationList;

    @Override
    public void initParmers() {
        userId = UserSession.getUserInfo().getUser_id();
        orderId = getIntent().getIntExtra("intent_key_order_id", 0);
        presenter = new OrderDetailPresenter(this);
        // Paired with the unregister in releaseOnDestory. Registering lets onEvent receive posted
        // OrderRefreshEvent objects.
        EventBus.getDefault().register(this);
    }

    @Override
    public void initViews() {
        setContentView(R.layout.activity_order_detail);
        notificationList = (ListView) findViewById(R.id.lv_order_notification);
        trackRecycler = (RecyclerView) findViewById(R.id.rv_orderTrack);
        LinearLayoutManager _manager = new LinearLayoutManager(this);
        // The horizontal orientation lays the track steps out in one row.
        _manager.setOrientation(LinearLayoutManager.HORIZONTAL);
        trackRecycler.setLayoutManager(_manager);
        trackRecycler.setLayoutFrozen(false);
        primaryButton = (Button) findViewById(R.id.btn_option1);
        secondaryButton = (Button) findViewById(R.id.btn_option2);
        // The failure layout's reload button requests the detail again through
        // ReloadClickListener.
        initGlobalFrameLayout(new ReloadClickListener(this));
    }

    @Override
    public void initValues() {
        setOnClickListener(this,
                R.id.tv_gotoOrderTrackActivity,
                R.id.tv_callOwner,
                R.id.ll_goodsDetail);
        // The loading view stays until showOrderDetail calls showRealView or showError swaps in
        // the fail view.
        showLoadingView();
        presenter.loadOrderDetail(orderId);
    }

    @Override
    public void releaseOnDestory() {
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onClickable(int id) {
        // Routes clicks for the three ids registered in initValues and ignores any other id.
        switch (id) {
            case R.id.tv_gotoOrderTrackActivity:
                openOrderTrack();
                break;
            case R.id.tv_callOwner:
                callOwner();
                break;
            case R.id.ll_goodsDetail:
                onGoodsDetailClick();
                break;
        }
    }

    private void onGoodsDetailClick() {
        // Only the first order line's item is opened.
        Navigator.openGoodsDetail(this, detail.getOrder_details().get(0).getItem().getId());
    }

    private void callOwner() {
        // A buyer (role 1) dials the owner's phone and a seller (role 2) dials the buyer's. Any
        // other role dials nothing.
        if (role == 1) {
            PhoneUtils.dialPhone(this, detail.getOwner().getPhone_no());
        } else if (role == 2) {
            PhoneUtils.dialPhone(this, detail.getBuyer().getPhone_no());
        }
    }

    private void openOrderTrack() {
        Intent intent = new Intent(this, OrderTrackActivity.class);
        // The raw ArrayList cast lets the operations list go as a parcelable extra, and
        // OrderTrackActivity reads it under the same key.
        intent.putParcelableArrayListExtra("intent_key_orderOperations", (ArrayList) detail.getOrder_operations());
        startActivity(intent);
    }

    @Override
    public void showOrderDetail(OrderDetail orderDetail) {
        this.detail = orderDetail;
        // The current user is the seller when they own the order. For example, userId 7 with
        // owner_id 7 gives role 2, and owner_id 9 gives role 1.
        role = orderDetail.getOwner_id() == userId ? 2 : 1;
        //通知
        notificationList.setAdapter(new OrderNotificationAdapter(this,
                Arrays.asList(orderDetail.getNotifications())));

        setViewText(R.id.tv_communityName, orderDetail.getTrade_community().getName());
        setViewText(R.id.tv_create_time, orderDetail.getCreated());
        // Adding the empty string turns the numeric id into text.
        setViewText(R.id.tv_order_id, orderDetail.getId() + "");
        //用户信息
        bindUserInfo(orderDetail, role);
        //商品信息
        ImageLoader.load(this, orderDetail.getOrder_details().get(0).getItem().getImgs().get(0), getView(R.id.iv_goodsPhoto, ImageView.class));
        setViewText(R.id.tv_goodsName, orderDetail.getOrder_details().get(0).getItem().getTitle());
        // The first order line's price is formatted with the two-decimal format and shown after a
        // yuan sign.
        setViewText(R.id.tv_price, "￥" + NumberFormatUtils.formatDecimal(orderDetail.getOrder_details().get(0).getPrice(), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        //底部操作按钮
        bindActionButtons();
        // Content replaces the loading view only after every field and button is bound.
        showRealView();
    }

    /**
     * Fills in the other party's avatar, profile link, heading, name and contact line. Role 1
     * shows the owner (seller) and role 2 shows the buyer.
     */
    private void bindUserInfo(OrderDetail detail, int role) {
        ImageView userheaderImage = getView(R.id.iv_userPhoto, ImageView.class);
        switch (role) {
            case 1://卖家
                // An empty address or the literal text "null" falls back to the default photo.
                if (!TextUtils.isEmpty(detail.getOwner().getPhoto_address()) && !"null".equals(detail.getOwner().getPhoto_address())) {
                    ImageLoader.load(this, detail.getOwner().getPhoto_address(), userheaderImage);
                } else {
                    userheaderImage.setImageResource(R.drawable.default_userphoto);
                }
                // Tapping the avatar opens the owner's profile, picked by owner id.
                Navigator.bindUserProfileClick(userheaderImage, OrderDetailActivity.this, detail.getOwner_id());
                setViewText(R.id.tv_buy_sell, "卖家信息");
                setViewText(R.id.tv_username, detail.getOwner().getUsername());
                // Both roles build this line from the whole order through the same formatter.
                setViewText(R.id.tv_reliedList, ContactNameFormatter.format(this,detail));
                break;
            case 2://买家
                if (!TextUtils.isEmpty(detail.getBuyer().getPhoto_address()) && !"null".equals(detail.getBuyer().getPhoto_address())) {
                    ImageLoader.load(this, detail.getBuyer().getPhoto_address(), userheaderImage);
                } else {
                    userheaderImage.setImageResource(R.drawable.default_userphoto);
                }
                // Tapping the avatar opens the buyer's profile, picked by buyer id.
                Navigator.bindUserProfileClick(userheaderImage, OrderDetailActivity.this, detail.getBuyer_id());
                setViewText(R.id.tv_buy_sell, "买家信息");
                setViewText(R.id.tv_username, detail.getBuyer().getUsername());
                setViewText(R.id.tv_reliedList, ContactNameFormatter.format(this, detail));
                break;

        }
    }

    @Override
    public void showError(String code, String msg) {
        // The fail view that follows the toast offers the reload button set up in initViews.
        ToastUtils.showToast(this, msg);
        showFailView();
    }

    @Override
    public void showOrderTrack(List<OrderTrackHorizon> tracks) {
        // Each load builds a new adapter, so a reload replaces the earlier track.
        trackAdapter = new OrderTrackHorizonAdapter(tracks);
        trackRecycler.setAdapter(trackAdapter);
    }

    /**
     * Picks the bottom buttons from role and status. A buyer with status 1 gets cancel, with
     * status 2 gets cancel and finish. A seller with status 1 gets reject and accept, with status
     * 2 gets a cancel sent through cancelOrderAgain. Any other status hides the bar. For example,
     * role 2 with status 1 shows reject on the first button and accept on the second.
     */
    private void bindActionButtons() {
        /*
        * 根据状态码来设置操作按钮
        * */
        int status = detail.getStatus();
        if (role == 1) {//买家
            if (status == 1) {
                // Shows the option bar and its fill view, which may have been hidden by an earlier
                // bind.
                setVisiable(R.id.ll_option, R.id.fill_view);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("取消");
                primaryButton.setOnClickListener(new CancelOrderClickListener(this));
                // The second button is hidden explicitly because a bind during an earlier load may
                // have shown it.
                secondaryButton.setVisibility(View.GONE);
            } else if (status == 2) {
                setVisiable(R.id.ll_option, R.id.fill_view);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("取消");
                primaryButton.setOnClickListener(new CancelOrderOwnerClickListener(this));
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText("完成");
                secondaryButton.setOnClickListener(new FinishOrderClickListener(this));
            } else {
                // Any status other than 1 or 2 leaves the buyer with no actions.
                setGone(R.id.ll_option, R.id.fill_view);
            }
        } else if (role == 2) {//卖家
            if (status == 1){
                setVisiable(R.id.ll_option, R.id.fill_view);
                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("拒绝");
                primaryButton.setOnClickListener(new RejectOrderClickListener(this));
                secondaryButton.setVisibility(View.VISIBLE);
                secondaryButton.setText("接受");
                // Listeners are replaced on every bind, so the buttons always act on the latest
                // status.
                secondaryButton.setOnClickListener(new AcceptOrderClickListener(this));
            }else if (status == 2){
                setVisiable(R.id.ll_option, R.id.fill_view);

                primaryButton.setVisibility(View.VISIBLE);
                primaryButton.setText("取消");
                primaryButton.setOnClickListener(new CancelOrderSellerClickListener(this));
                // A seller's status 2 cancel shows only one button, so the second one is hidden.
                secondaryButton.setVisibility(View.GONE);
            }else {
                // Any status other than 1 or 2 leaves the seller with no actions.
                setGone(R.id.ll_option, R.id.fill_view);
            }
        }
    }

    /**
     * Gets results from both cancel callbacks. Code "0" means success and triggers the refresh
     * event and a reload, while any other code only dismisses the dialog and shows the message.
     */
    @Override
    public void onCancelSuccess(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        if ("0".equals(code)) {
            publishRefreshEvent();
            reloadDetail();
        }
    }

    /**
     * Same pattern for finish: the dialog closes and the message shows, and only code "0"
     * refreshes and reloads.
     */
    @Override
    public void onFinishSuccess(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        if ("0".equals(code)) {
            publishRefreshEvent();
            reloadDetail();
        }
    }

    /**
     * Same pattern for accept: the dialog closes and the message shows, and only code "0"
     * refreshes and reloads.
     */
    @Override
    public void onAcceptSuccess(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        if ("0".equals(code)) {
            publishRefreshEvent();
            reloadDetail();
        }
    }

    /**
     * Same pattern for reject: the dialog closes and the message shows, and only code "0"
     * refreshes and reloads.
     */
    @Override
    public void onRejectSuccess(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        if ("0".equals(code)) {
            publishRefreshEvent();
            reloadDetail();
        }
    }

    /**
     * Same pattern under the alternate-cancel name: the dialog closes and the message shows, and
     * only code "0" refreshes and reloads.
     */
    @Override
    public void onCancelAltSuccess(String code, String message) {
        LoadingDialogUtils.dismiss();
        ToastUtils.showToast(this, message);
        if ("0".equals(code)) {
            publishRefreshEvent();
            reloadDetail();
        }
    }

    /**
     * Reloads without showing the loading view, so the current content stays on screen until the
     * new detail arrives.
     */
    private void reloadDetail() {
        presenter.loadOrderDetail(orderId);
    }

    private void publishRefreshEvent() {
        // Posts a StatusHolder flagged true to the default EventBus for other subscribers.
        EventBus.getDefault().post(new StatusHolder(true));
    }

    /**
     * EventBus calls this onEvent method for each posted OrderRefreshEvent while registered. It
     * shows the loading view and then reloads the order.
     */
    public void onEvent(OrderRefreshEvent e) {
        showLoadingView();
        presenter.loadOrderDetail(orderId);
    }

}
