/*
 * Turns a user-community list response into CommunityPublish entries of community id and name and
 * hands them to the PublishGoodsPresenter's view; request errors go to the same view as a failed
 * request.
 */
package com.callalin.anyi.module.publish2.presenter;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class CommunityCallback implements HttpUtils.ResponseCallback<String> {
    final PublishGoodsPresenter presenter;

    CommunityCallback(PublishGoodsPresenter publishGoodsPresenter) {
        this.presenter = publishGoodsPresenter;
    }

    @Override
    public void onSuccess(String json) {
        List<CommunityPublish> communities = new ArrayList<>();
        try {
            // Reads the user_communities list nested in the response. A JSONException skips the
            // rest of this block, yet the view is still called below with whatever entries were
            // added, which is an empty list when parsing fails at once.
            List<MyCommunity> list = JsonUtils.parseNestedList(json,
                    MyCommunity.class,
                    "user_communities");
            for (int i = 0; i < list.size(); i++) {
                MyCommunity myCommunity = list.get(i);
                communities.add(new CommunityPublish(myCommunity.getCommunity_id(), myCommunity.getCommunity()
                        .getName()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.onCommunitiesLoaded(communities);
    }

    @Override
    public void onError(String code, String msg) {
        presenter.view.onRequestFailed(code, msg);
    }

    @Override
    public void onFinish() {
    }
}
