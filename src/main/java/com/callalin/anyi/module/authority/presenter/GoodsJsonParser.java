/*
 * Turns the goods list JSON into AuthorityGoods objects on a worker thread and posts the list back
 * through the presenter's handler. An item that fails to parse is logged and dropped alone, while
 * a malformed top level leaves the list empty; either way a GoodsResultPoster is posted.
 */
package com.callalin.anyi.module.authority.presenter;

import com.callalin.anyi.bean.AuthorityGoods;

import common.utils.AppConstants;
import common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

class GoodsJsonParser implements Runnable {
    final AuthorityGoodsPresenter presenter;
    final String result;
    final AppConstants.ListLoadType loadType;

    GoodsJsonParser(AuthorityGoodsPresenter presenter, String result, AppConstants.ListLoadType loadType) {
        this.presenter = presenter;
        this.result = result;
        this.loadType = loadType;
    }

    @Override
    public void run() {
        List<AuthorityGoods> goodsArray = new ArrayList<>();
        try {
            // Expects data.items as an array; a missing or mistyped level throws JSONException and
            // skips every item.
            JSONArray json = new JSONObject(result).getJSONObject("data").getJSONArray("items");
            int length = json.length();
            for (int i = 0; i < length; i++) {
                AuthorityGoods goods = new AuthorityGoods();
                try {
                    JSONObject data = json.getJSONObject(i);
                    goods.setId(data.getInt("id"));
                    goods.setSale_price(data.getDouble("sale_price"));
                    // Only the first image becomes the photo; an empty or absent imgs array throws
                    // and drops this item.
                    goods.setGoodsPhotoUrl(data.getJSONArray("imgs").get(0).toString());
                    // Items without a "sku" or "owner" object are skipped
                    data.getJSONObject("sku");
                    String goodsTitle = data.getString("title");
                    goods.setGoodsName(goodsTitle);
                    goods.setGrade(data.getInt("item_grade"));
                    data.getJSONObject("owner");
                    // Kept for paging: loadMoreGoods sends the last item's start_sale_date as the
                    // next timestamp.
                    String updatedAt = data.getString("start_sale_date");
                    goods.setStart_sale_date(updatedAt);
                    goodsArray.add(goods);
                } catch (Exception e) {
                    // The name may still be null here if the failure came before the title was
                    // read.
                    Logger.logStub("商品名称:" + goods.getGoodsName());
                    Logger.logStub("i=" + i);
                    e.printStackTrace();
                }
            }
        } catch (JSONException e) {
            e.printStackTrace();
        } finally {
            // Posting in finally means the view hears back even after a parse error, receiving
            // whatever items were collected, possibly none.
            presenter.handler.post(new GoodsResultPoster(this, goodsArray));
        }
    }
}
