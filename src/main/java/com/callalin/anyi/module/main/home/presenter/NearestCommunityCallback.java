/*
 * Reads the nearest community from data.community in the response, copies its id, name and on-sale
 * item count into a Community and passes it to onCommunityLoaded. If data or community is missing,
 * the view gets null. Request failures go to showCommunityError instead.
 */
package com.callalin.anyi.module.main.home.presenter;

import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.ErrorMsg;

import common.utils.HttpUtils;
import common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class NearestCommunityCallback implements HttpUtils.ResponseCallback<String>
{
    final HomePresenter presenter;

    NearestCommunityCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response)
    {
        Community community = null;
        try
        {
            JSONObject json = new JSONObject(response);
            JSONObject comJson = json.getJSONObject("data").getJSONObject("community");
            if (comJson != null)
            {
                // Created before its fields are read. If "name" or "onsale_item_count" is missing,
                // the view still receives this object with only the fields set before the throw.
                community = new Community();
                community.setCommunity_id(comJson.getInt("id"));
                community.setCommunityName(comJson.getString("name"));
                community.setOnSaleCount(comJson.getInt("onsale_item_count"));
            }
        } catch (JSONException e)
        {
            e.printStackTrace();
        }

        // Called even after a parse error, so the view must accept null.
        presenter.view.onCommunityLoaded(community);
        Logger.logStub("----距离最近的社区---" + response);
    }

    @Override
    public void onError(String code, String msg)
    {
        presenter.view.showCommunityError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish()
    {
    }
}
