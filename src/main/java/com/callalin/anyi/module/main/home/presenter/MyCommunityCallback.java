/*
 * Collects the user's communities from the "user_communities" list and passes them to
 * onMyCommunities. A parse error is not reported as an error: the view receives an empty list
 * instead. A request failure goes to showLoadError.
 */
package com.callalin.anyi.module.main.home.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.MyCommunity;

import common.utils.HttpUtils;
import common.utils.JsonUtils;
import common.utils.Logger;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONException;

class MyCommunityCallback implements HttpUtils.ResponseCallback<String>
{
    final HomePresenter presenter;

    MyCommunityCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response)
    {
        // Starts as an empty list so a parse failure still leaves a list to hand over.
        List<MyCommunity> communities = new ArrayList<>();
        Logger.logStub(response);
        try
        {
            communities.addAll(JsonUtils.parseNestedList(response, MyCommunity.class, "user_communities"));
        } catch (JSONException e)
        {
            e.printStackTrace();
        }
        // Runs after the try, so it is reached both after a successful parse and after a caught
        // JSONException.
        presenter.view.onMyCommunities(communities);
    }

    @Override
    public void onError(String code, String msg)
    {
        presenter.view.showLoadError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish()
    {
    }
}
