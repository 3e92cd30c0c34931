/*
 * Presenter for publish lists that creates a PublishListApiImpl and pairs each request with a
 * callback, which reports back through the view fields it shares with this class. Each constructor
 * sets only one of view and goodsDetailView. hideItem therefore suits the GoodsDetailView
 * constructor, while the list loads and hideItemAt need the PublishListView one.
 */
package com.callalin.anyi.module.mypublish.presenter;

import com.callalin.anyi.module.goods_detail.view.GoodsDetailView;
import com.callalin.anyi.module.mypublish.model.PublishListApi;
import com.callalin.anyi.module.mypublish.model.PublishListApiImpl;
import com.callalin.anyi.module.mypublish.view.PublishListView;

public class PublishPresenter {
    PublishListView view;
    GoodsDetailView goodsDetailView;
    private PublishListApi api;

    public PublishPresenter(PublishListView view) {
        this.view = view;
        api = new PublishListApiImpl();
    }

    public PublishPresenter(GoodsDetailView mGoodsDetailView) {
        this.goodsDetailView = mGoodsDetailView;
        api = new PublishListApiImpl();
    }

    /**
     * 获取正在出售的图书
     */
    public void loadOnShelfItems(int userId, final int page) {
        api.loadOnShelfItems(userId, page, new PublishListCallback(this, page));
    }

    public void hideItem(int id) {
        api.hideItem(id, new HideItemMessageCallback(this));
    }

    public void hideItemAt(int id, final int position) {
        // The position travels with the request, so the matching row can be removed once the
        // server answers.
        api.hideItem(id, new HideItemCallback(this, position));
    }

    /**
     * 获取下架的图书
     */
    public void loadOffShelfItems(final int userId, final int page) {
        api.loadOffShelfItems(userId, page, new OffShelfListCallback(this, page));
    }
}
