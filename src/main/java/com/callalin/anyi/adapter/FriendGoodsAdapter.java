/*
 * Shows a feed of GoodsItem rows with the owner's avatar and name, the first goods photo, title,
 * price, comment and view counts, grade and relative start-of-sale time. The constructor's
 * newItemCount sets how many leading positions carry the "new" badge. getView finds each child
 * view through ViewFinder's cache, then sets every field on each bind so a recycled row keeps
 * nothing from an earlier item.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.GoodsItem;

import common.base.BasicAdapter;
import common.utils.ImageLoader;
import common.utils.NameFormatter;
import common.utils.TimeFormatUtils;
import common.utils.ViewFinder;

import java.text.DecimalFormat;
import java.util.List;

public class FriendGoodsAdapter extends BasicAdapter<GoodsItem> {

    /**
     * Number of rows from the top that show the new badge. With 3, positions 0, 1 and 2 show it
     * and position 3 onward hides it.
     */
    private int newItemCount;

    public FriendGoodsAdapter(Context context, List<GoodsItem> data, int newItemCount) {
        super(context, data);
        this.newItemCount = newItemCount;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        GoodsItem goodsItem = this.getData().get(position);
        if (convertView == null) {
            convertView = LayoutInflater.from(getContext()).inflate(R.layout
                    .item_friend_goods, parent,false);
        }

        /* 缓存根据id查找的布局*/
        View layout_divider = ViewFinder.findViewCached(convertView, R.id.layout_divider);
        ImageView ivIsNew = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_isNew);
        ImageView ivOwnerPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id
                .iv_ownerPhoto);
        ImageView ivGoodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id
                .iv_goods_photo);
        TextView tvGoodsName = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_goods_name);
        TextView tvOwnerName = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_ownerName);
        TextView tvGoodsPrice = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_goods_price);
        TextView tvGoodsComment = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_goods_comment);
        TextView tvGoodsScan = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_goods_scan);
        RatingBar rbGoodsGrade = (RatingBar) ViewFinder.findViewCached(convertView, R.id
                .rb_goods_grade);
        TextView tvGoodsUpdateTime = (TextView) ViewFinder.findViewCached(convertView, R.id
                .tv_updateTime);

        /* 设置控件状态 */

        layout_divider.setVisibility(position == 0 ? View.GONE : View.VISIBLE);

        // The divider above a row is hidden only at position 0. The badge shows while the position
        // is below newItemCount.
        ivIsNew.setVisibility(position < newItemCount ? View.VISIBLE : View.GONE);

        ImageLoader.loadImage(this.getContext(), goodsItem.getOwner().getPhoto_address(), ivOwnerPhoto);
        // The goods photo loads only when a first image exists and is non-null. Otherwise the
        // ImageView is cleared so a recycled row shows no earlier picture.
        if(goodsItem.getImgs().size()>0&&goodsItem.getImgs().get(0)!=null){
            ImageLoader.loadImage(this.getContext(), goodsItem.getImgs().get(0), ivGoodsPhoto);
        } else {
            ivGoodsPhoto.setImageDrawable(null);
        }

        tvGoodsName.setText(goodsItem.getTitle());
        // The owner name goes through NameFormatter with the owner id as well as the raw username,
        // rather than being shown as is.
        tvOwnerName.setText(NameFormatter.formatName(getContext(),
                goodsItem.getOwner_id(), goodsItem.getOwner().getUsername()));


        // #0.00 keeps at least one integer digit, so 5 shows as ￥5.00 and 0.5 as ￥0.50.
        tvGoodsPrice.setText("￥" + new DecimalFormat("#0.00").format(goodsItem.getSale_price())); //保留两位小数
        // The counts are joined onto an empty string to turn the numbers into text. Passing an int
        // straight to setText would be read as a string resource id.
        tvGoodsComment.setText("" + goodsItem.getComment_count());
        tvGoodsScan.setText("" + goodsItem.getPv());
        rbGoodsGrade.setRating(goodsItem.getItem_grade());
        // The start-of-sale date is parsed with the pattern yyyy-MM-dd HH:mm:ss before
        // TimeFormatUtils turns it into a relative time.
        tvGoodsUpdateTime.setText(TimeFormatUtils.toRelativeTime(goodsItem.getStart_sale_date(),
                "yyyy-MM-dd HH:mm:ss"));


        return convertView;
    }
}
