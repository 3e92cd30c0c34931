/*
 * Runs the goods detail screen. It loads an item and requests an order preview through
 * GoodsDetailApi, each with a callback that reports to the view, and it formats property lists as
 * text.
 */
package com.callalin.anyi.module.goods_detail.presenter;

import com.callalin.anyi.bean.GoodsDetail;
import com.callalin.anyi.module.goods_detail.remote.GoodsDetailApi;
import com.callalin.anyi.module.goods_detail.remote.GoodsDetailRemote;
import com.callalin.anyi.module.goods_detail.view.GoodsDetailView;
import com.callalin.anyi.request.PreviewOrderRequest;

import java.util.List;

public class GoodsDetailPresenter {
    private GoodsDetailApi api;
    /**
     * Package-private so GoodsDetailCallback and PreviewOrderCallback can report to it.
     */
    GoodsDetailView view;

    public GoodsDetailPresenter(GoodsDetailView view) {
        this.view = view;
        api = new GoodsDetailRemote();
    }

    public void loadItem(int itemId) {
        api.requestItem("http://shop.example/ne/item/get.json", itemId, new GoodsDetailCallback(this));
    }

    public String joinPropertyValues(List<GoodsDetail.Item.GroupedItemPropertiesV2.Basic> basics) {
        StringBuilder sb = new StringBuilder();
        for (GoodsDetail.Item.GroupedItemPropertiesV2.Basic item : basics) {
            sb.append(item.getValue_elaboration()).append("/");
        }
        // Joins each value_elaboration with "/", so ["Red","XL"] gives "Red/XL". An empty list
        // gives "暂无", so the trailing slash is removed only when something was added.
        return sb.length() == 0 ? "暂无" : sb.delete(sb.length() - 1, sb.length()).toString();
    }

    public void previewOrder(PreviewOrderRequest previewOrderRequest) {
        api.previewOrder(previewOrderRequest, new PreviewOrderCallback(this));
    }
}
