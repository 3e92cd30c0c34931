/*
 * Builds each row of an order list: status text, the first ordered item's photo, title and price,
 * the other party's avatar and name, and up to two action buttons. The role passed at construction
 * decides whose user data is shown and which callbacks the buttons fire. Role 1 shows the order
 * owner with seller actions, and role 2 shows the buyer with buyer actions. Button clicks go to
 * the OrderActionListener with the order id, while tapping the goods area opens the order detail
 * screen directly.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.OrderListItem;
import com.callalin.anyi.module.order_detail.view.OrderDetailActivity;

import common.base.BasicAdapter;
import common.utils.AppConstants;
import common.utils.ImageLoader;
import common.utils.Navigator;
import common.utils.NumberFormatUtils;
import common.utils.ViewFinder;

import java.util.List;

public class OrderListAdapter extends BasicAdapter<OrderListItem> {

    /**
     * Fixed for the adapter's lifetime; only the values 1 and 2 fill the user and option views in
     * getView.
     */
    private int role;
    /**
     * Receives every button action; getView calls it with no null check, so it must be supplied.
     */
    OrderActionListener listener;

    public OrderListAdapter(Context context, List<OrderListItem> data, int role, OrderActionListener listener) {
        super(context, data);
        this.role = role;
        this.listener = listener;
    }

    @Override
    public View getView(int position, View convertView, final ViewGroup parent) {
        final OrderListItem orderListItem = getData().get(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_order, null);
        }

        int status = orderListItem.getStatus();
        // 状态
        TextView status_tv = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_order_status);
        // Looks up the label for the numeric status in a shared map; a status with no entry gives
        // no text.
        status_tv.setText(AppConstants.ORDER_STATUS_MAP.get(status));
        // 商品信息
        ImageView goodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_goodsPhoto);
        // Only the first order detail and its first image are shown, so both lists must be
        // non-empty or the row cannot be bound.
        ImageLoader.load(getContext(), orderListItem.getOrder_details().get(0).getItem().getImgs().get(0), goodsPhoto);
        TextView goodsName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_goodsName);
        goodsName.setText(orderListItem.getOrder_details().get(0).getItem().getTitle());

        TextView tv_price = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_price);
        // Uses the price of that same first detail, formatted with the two-decimal pattern and
        // prefixed with the yuan sign.
        tv_price.setText("￥" + NumberFormatUtils.formatDecimal(
                orderListItem.getOrder_details().get(0).getPrice(),
                NumberFormatUtils.TWO_DECIMAL_FORMAT));

        // 操作选项
        Button btn_opt1 = (Button) ViewFinder.findViewCached(convertView, R.id.btn_option1);
        Button btn_opt2 = (Button) ViewFinder.findViewCached(convertView, R.id.btn_option2);
        // Role 1 rows describe the order owner: avatar, name and profile link all come from the
        // owner.
        if (role == 1) {
            ImageView seller_photo = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_userPhoto);
            // An avatar address that is null, empty or the literal text "null" counts as missing
            // and gets the default picture, so a recycled row never keeps another user's photo.
            if (!TextUtils.isEmpty(orderListItem.getOwner().getPhoto_address()) && !"null".equals(orderListItem.getOwner().getPhoto_address())) {
                ImageLoader.load(getContext(), orderListItem.getOwner().getPhoto_address(), seller_photo);
            } else {
                seller_photo.setImageResource(R.drawable.default_userphoto);
            }

            Navigator.bindUserProfileClick(seller_photo, getContext(), orderListItem.getOwner_id());

            TextView nick = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_username);
            nick.setText(orderListItem.getOwner().getUsername());

            // Each status branch sets the visibility of both buttons and replaces their click
            // listeners, because rows are recycled and a listener left from an earlier order would
            // act on the wrong order id.
            if (status == 1) {
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.VISIBLE);
                btn_opt1.setVisibility(View.VISIBLE);
                btn_opt1.setText("取消");
                btn_opt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSellerCancel(orderListItem.getId());
                    }
                });
                btn_opt2.setVisibility(View.GONE);
            } else if (status == 2) {
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.VISIBLE);
                btn_opt1.setVisibility(View.VISIBLE);
                btn_opt1.setText("取消");
                btn_opt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSellerCancel(orderListItem.getId());
                    }
                });
                btn_opt2.setVisibility(View.VISIBLE);
                btn_opt2.setText("完成");
                btn_opt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onSellerComplete(orderListItem.getId());
                    }
                });
            } else {
                // Statuses other than 1 and 2 hide the whole option area instead of the single
                // buttons.
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.GONE);
            }
        } else if (role == 2) {
            // Role 2 mirrors role 1 but takes the avatar, name and profile link from the buyer.
            ImageView buyer_photo = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_userPhoto);
            if (!TextUtils.isEmpty(orderListItem.getBuyer().getPhoto_address()) && !"null".equals(orderListItem.getBuyer().getPhoto_address())) {
                ImageLoader.load(getContext(), orderListItem.getBuyer().getPhoto_address(), buyer_photo);
            } else {
                buyer_photo.setImageResource(R.drawable.default_userphoto);
            }

            Navigator.bindUserProfileClick(buyer_photo, getContext(), orderListItem.getBuyer_id());
            TextView nick = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_username);
            nick.setText(orderListItem.getBuyer().getUsername());

            // Status 1 offers reject and accept, and status 2 offers only cancel; the same two
            // button slots are reused with different labels and callbacks.
            if (status == 1) {
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.VISIBLE);
                btn_opt1.setVisibility(View.VISIBLE);
                btn_opt1.setText("拒绝");
                btn_opt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBuyerReject(orderListItem.getId());
                    }
                });
                btn_opt2.setVisibility(View.VISIBLE);
                btn_opt2.setText("接受");
                btn_opt2.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBuyerAccept(orderListItem.getId());
                    }
                });
            } else if (status == 2) {
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.VISIBLE);
                btn_opt1.setVisibility(View.VISIBLE);
                btn_opt1.setText("取消");
                btn_opt1.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        listener.onBuyerCancel(orderListItem.getId());
                    }
                });
                btn_opt2.setVisibility(View.GONE);
            } else {
                ViewFinder.findViewCached(convertView, R.id.ll_option).setVisibility(View.GONE);
            }
        }

        // 查看详情
        ViewFinder.findViewCached(convertView, R.id.ll_goods).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the goods area bypasses the listener and opens the detail screen for
                // this row's order id.
                openOrderDetail(orderListItem.getId());
            }
        });

        return convertView;
    }

    /**
     * Starts the order detail activity from the adapter's context, passing the order id as an int
     * extra under the key intent_key_order_id.
     */
    final void openOrderDetail(int orderId) {
        Intent intent = new Intent(getContext(), OrderDetailActivity.class);
        intent.putExtra("intent_key_order_id", orderId);
        getContext().startActivity(intent);
    }

    /**
     * Callbacks for the row buttons; each receives the id of the order whose row was tapped, and
     * the implementer decides what the action does.
     */
    public interface OrderActionListener {
        // SELLER
        void onSellerCancel(int orderId);

        /**
         * Fired only from role 1 rows with status 2; seller cancel is offered for both status 1
         * and status 2.
         */
        void onSellerComplete(int orderId);

        // BUYER
        void onBuyerAccept(int orderId);

        /**
         * Fired only from role 2 rows with status 1, next to accept.
         */
        void onBuyerReject(int orderId);

        /**
         * Fired only from role 2 rows with status 2.
         */
        void onBuyerCancel(int orderId);

    }
}
