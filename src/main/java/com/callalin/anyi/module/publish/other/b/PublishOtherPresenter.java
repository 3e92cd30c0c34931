/*
 * Wires the publish screen to the data layer. Each load or submit call creates a fresh response
 * callback holding this presenter, and that callback later reports back through the shared view
 * field.
 */
package com.callalin.anyi.module.publish.other.b;

import com.callalin.anyi.module.publish.other.a.PublishApi;
import com.callalin.anyi.module.publish.other.a.PublishApiImpl;
import com.callalin.anyi.module.publish.other.view.PublishOtherView;
import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;

/**
 * Presenter for PublishOtherActivity.
 */
public class PublishOtherPresenter {

    /**
     * Package-private so the callbacks in this package can reach the view directly.
     */
    PublishOtherView view;
    private PublishApi api;

    public PublishOtherPresenter(PublishOtherView view) {
        this.view = view;
        this.api = new PublishApiImpl();
    }

    public void loadCommunities(int userId) {
        api.fetchCommunities(userId, new CommunitiesCallback(this));
    }

    public void loadSku() {
        api.fetchSku(new SkuCallback(this));
    }

    public void publishGoods(PublishGoodsRequest body) {
        api.publishGoods(body, new PublishCallback(this));
    }

    public void updateGoods(UpdateGoodsRequest body) {
        api.updateGoods(body, new UpdateCallback(this));
    }
}
