/*
 * Turns a user's community list response into CommunityPublish pairs of id and name and passes
 * them to the presenter's view. HTTP errors go to showMatchError.
 */
package com.callalin.anyi.module.publish.book.presenter;

import com.callalin.anyi.bean.CommunityPublish;
import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class CommunityListCallback implements HttpUtils.ResponseCallback<String> {

    final BookPublishPresenter presenter;

    CommunityListCallback(BookPublishPresenter presenter) {

        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response) {

        // Created before parsing. Only parseNestedList can throw JSONException here, so a parse
        // failure still sends an empty list to showCommunities.
        List<CommunityPublish> communities = new ArrayList<>();
        try {
            // Reads the array under the user_communities key, and each entry's nested community
            // supplies the name. For example, id 3 with community name X becomes
            // CommunityPublish(3, X).
            List<MyCommunity> userCommunities = JsonUtils.parseNestedList(response,
                    MyCommunity.class, "user_communities");
            // 转换
            for (int i = 0; i < userCommunities.size(); i++) {
                MyCommunity myCommunity = userCommunities.get(i);
                communities.add(new CommunityPublish(myCommunity
                        .getCommunity_id(), myCommunity.getCommunity().getName()));
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }
        presenter.view.showCommunities(communities);
    }

    @Override
    public void onError(String code, String message) {

        presenter.view.showMatchError(code, message);
    }

    @Override
    public void onFinish() {

    }
}
