/*
 * Turns the JSON reply of a community fetch into a list the publish screen can show. It then
 * forwards that list, or the failure, to the view held by the presenter that created this
 * callback.
 */
package com.callalin.anyi.module.publish.other.b;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class CommunitiesCallback implements HttpUtils.ResponseCallback<String> {
    final PublishOtherPresenter presenter;

    CommunitiesCallback(PublishOtherPresenter presenter) {
        this.presenter = presenter;
    }

    /**
     * A JSONException is reported to the view as an error instead of showing a partial list.
     */
    @Override
    public void onSuccess(String result) {
        List<CommunityPublish> communities = new ArrayList<>();
        try {
            // Entries are read from the array under user_communities. Each becomes a
            // CommunityPublish built from its community id and the nested community's name,
            // keeping the reply's order.
            List<MyCommunity> list = JsonUtils.parseNestedList(result, MyCommunity.class, "user_communities");
            for (int i = 0; i < list.size(); i++) {
                MyCommunity mc = list.get(i);
                communities.add(new CommunityPublish(mc.getCommunity_id(), mc.getCommunity().getName()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
            // A local parse failure is passed on with a null code; failures reported through
            // onError carry whatever code the HTTP layer supplies.
            presenter.view.showCommunitiesError(null, e.getMessage());
            return;
        }
        presenter.view.showCommunities(communities);
    }

    @Override
    public void onError(String code, String message) {
        presenter.view.showCommunitiesError(code, message);
    }

    @Override
    public void onFinish() {
    }
}
