/*
 * Binds a list of AuthorityGoods into reusable grid cells that show a name, a price, a rating and
 * a square photo. The constructor works out one square edge from the screen width, once. getView
 * reuses or inflates the cell and finds its views through ViewFinder's cache. It then fills the
 * text fields and resizes the photo to that edge before starting the image load.
 */
package com.callalin.anyi.adapter;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import com.callalin.anyi.R;
import com.callalin.anyi.bean.AuthorityGoods;

import common.base.BasicAdapter;
import common.utils.DimenUtils;
import common.utils.ImageLoader;
import common.utils.NumberFormatUtils;
import common.utils.ScreenUtils;
import common.utils.ViewFinder;

import java.util.List;

public class AuthorityGoodsAdapter extends BasicAdapter<AuthorityGoods> {
    private ViewGroup.LayoutParams layoutParams;
    private int itemSize;

    public AuthorityGoodsAdapter(Context context, List<AuthorityGoods> data) {
        super(context, data);
        int screenWidth = ScreenUtils.getScreenWidth(context);
        int padding = DimenUtils.dpToPx(context, 24.0F);
        // Two columns share the screen width left after 24dp of padding. On a 1080px screen where
        // the padding converts to 72px, (1080 - 72) / 2 gives a 504px edge; integer division drops
        // any odd pixel.
        itemSize = (screenWidth - padding) / 2;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        AuthorityGoods goods = this.getData().get(position);
        if (convertView == null) {
            convertView = View.inflate(getContext(), R.layout.item_authority_goods, null);
        }
        ImageView goodsPhoto = (ImageView) ViewFinder.findViewCached(convertView, R.id.iv_goodsPhoto);
        TextView goodsName = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_goodsName);
        TextView tvSalePrice = (TextView) ViewFinder.findViewCached(convertView, R.id.tv_sale_pric);
        RatingBar RatingBar =(RatingBar) ViewFinder.findViewCached(convertView, R.id.ratingBar);

        goodsName.setText(goods.getGoodsName());
        // The sale price goes through Double.valueOf and is formatted to two decimals with a yen
        // sign in front.
        tvSalePrice.setText("￥"+NumberFormatUtils.formatDecimal(Double.valueOf(goods.getSale_price()),NumberFormatUtils.TWO_DECIMAL_FORMAT));
        RatingBar.setRating(goods.getGrade());

        // The photo's own layout params are written on every bind, so recycled cells also get the
        // square size; the field only keeps the latest params.
        layoutParams = goodsPhoto.getLayoutParams();
        layoutParams.width = itemSize;
        layoutParams.height = itemSize;

        ImageLoader.loadImage(this.getContext(), goods.getGoodsPhotoUrl()+"!small",
                goodsPhoto);
        return convertView;
    }

}
