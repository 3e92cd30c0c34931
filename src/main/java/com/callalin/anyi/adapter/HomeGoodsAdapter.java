/*
 * Binds GoodsItem entries into home grid cells that show the first community name, title, price,
 * grade, relative sale start time, the owner's avatar and name, and a square goods photo. The
 * constructor fixes the square edge from the screen width. getView fills each cell and attaches a
 * HomeGoodsClickListener to the owner area. That listener calls the OnGoodsClickListener set
 * through setClickListener.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsItem;

import common.base.BasicAdapter;
import common.utils.DimenUtils;
import common.utils.ImageLoader;
import common.utils.NameFormatter;
import common.utils.NumberFormatUtils;
import common.utils.ScreenUtils;
import common.utils.TimeFormatUtils;
import common.utils.ViewFinder;

import java.util.List;

/**
 * 商品首页商品适配器
 *
 */
public class HomeGoodsAdapter extends BasicAdapter<GoodsItem> {
    /**
     * Package-visible so HomeGoodsClickListener can read it at click time. It stays null until
     * setClickListener is called, and owner clicks do nothing while it is null.
     */
    OnGoodsClickListener clickListener;
    private ViewGroup.LayoutParams imageLayoutParams;
    private int imageSize;

    public HomeGoodsAdapter(Context context, List<GoodsItem> data) {
        super(context, data);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int padding = DimenUtils.dpToPx(context, 24.0F);
        // Two columns share the width left after 24dp of padding. With a 1080px screen and the
        // padding at 72px, each photo is (1080 - 72) / 2 = 504px square.
        imageSize = (screenWidth - padding) / 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsItem item = this.getData().get(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_home_goods, null);
        }
        Button btn_communityName = (Button) ViewFinder.findViewCached(convertView, R.id
                .btn_communityName);
        ImageView goodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id
                .iv_goodsPhoto);
        TextView goodsName = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_goodsName);
        TextView tvSalePrice = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_sale_pric);
        RatingBar itemGrade = (RatingBar) ViewFinder.findViewCached(convertView, R.id
                .ratingBar);
        TextView updateTime = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_updateTime);
        LinearLayout ownerInfo = (LinearLayout) ViewFinder.findViewCached(convertView, R.id
                .ll_ownerInfo);
        ImageView ivOwnerPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id
                .iv_ownerPhoto);
        TextView tvOwnerName = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_ownerName);

        // Takes the first of the item's communities, so each item needs at least one;
        // abbreviateName shortens its name.
        btn_communityName.setText(abbreviateName(item.getItem_communities().get(0).getName()));
        goodsName.setText(item.getTitle());
        tvSalePrice.setText("￥" + NumberFormatUtils.formatDecimal(Double.valueOf(item.getSale_price()), NumberFormatUtils.TWO_DECIMAL_FORMAT));
        itemGrade.setRating(item.getItem_grade());
        updateTime.setText(TimeFormatUtils.toRelativeTime
                (item.getStart_sale_date(), "yyyy-MM-dd HH:mm:ss"));
        tvOwnerName.setText(NameFormatter.formatName(getContext(),item.getOwner_id(),item.getOwner().getUsername()));


        imageLayoutParams = goodsPhoto.getLayoutParams();
        imageLayoutParams.width = imageSize;
        imageLayoutParams.height = imageSize;

        // The avatar loads only when the address is non-empty and is not the literal text "null".
        // Otherwise the default user photo is set, which also replaces a picture left on a
        // recycled cell.
        if(!TextUtils.isEmpty(item.getOwner().getPhoto_address())&&!"null".equals(item.getOwner().getPhoto_address())){
            ImageLoader.loadImage(this.getContext(), item.getOwner().getPhoto_address(),
                    ivOwnerPhoto);
        }else{
            ivOwnerPhoto.setImageResource(R.drawable.default_userphoto);
        }


        ImageLoader.loadImage(this.getContext(), item.getImgs().get(0)+"!small",
                goodsPhoto);

        /*点击卖家信息时，将当前商品传给监听器*/
        ownerInfo.setOnClickListener(new HomeGoodsClickListener(this,item));

        return convertView;
    }

    /**
     * Returns "" for a null or one-character name, the name itself for 2 to 6 characters, and the
     * first six characters plus "..." when it is longer. An 8-character name keeps 6 characters
     * and ends in "...".
     */
    private String abbreviateName(String name) {
        String abbreviatedName = "";
        if( name != null ) {
            int length = name.length();
            if( length > 1 && length <= 6 ) {
                abbreviatedName = name;
            } else if( length > 6 ) {
                abbreviatedName = name.substring(0,6) + "...";
            }
        }
        return abbreviatedName;
    }


    public void setClickListener(OnGoodsClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Callback for a goods item whose owner info was tapped; it receives the item bound to that
     * cell.
     */
    public interface OnGoodsClickListener {
        void onGoodsClick(GoodsItem item);
    }


}
