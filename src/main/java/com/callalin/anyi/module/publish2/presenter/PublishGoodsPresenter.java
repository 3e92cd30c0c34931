/*
 * Connects the publish screen to ItemService: each public action starts one request and gives it a
 * callback bound to this presenter, which reports the result back through the view field.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.request.PublishGoodsRequest;
import com.callalin.anyi.request.UpdateGoodsRequest;
import com.callalin.anyi.module.publish2.api.ItemService;
import com.callalin.anyi.module.publish2.api.ItemServiceImpl;
import com.callalin.anyi.module.publish2.view.publish_goods.PublishView;

import common.utils.JsonUtils;

import java.util.Map;

public class PublishGoodsPresenter {

    /**
     * Package-private so the callbacks in this package can reach the view directly.
     */
    PublishView view;
    private ItemService itemService;
    public PublishGoodsPresenter(PublishView view) {
        this.view = view;
        itemService = new ItemServiceImpl();
    }

    public void loadCommunities(int userId) {
        itemService.loadUserCommunities(userId, new CommunityCallback(this));
    }

    public void publishGoods(PublishGoodsRequest request) {
        itemService.publishGoods(request, new PublishHintCallback(this));
    }

    public void updateGoods(UpdateGoodsRequest request) {
        itemService.updateGoods(request, new UpdateHintCallback(this));
    }

    public void loadItemDetail(int id) {
        itemService.loadUpdatingItem(id, new GoodsDetailCallback(this));
    }

    /**
     * 序列化属性信息
     */
    public String serializeProperties(Map<String, Map<String, Map<String, String>>> response) {
        // Serializes the three-level map as a single JSON string through JsonUtils.
        return JsonUtils.toJsonString(response);
    }
}
