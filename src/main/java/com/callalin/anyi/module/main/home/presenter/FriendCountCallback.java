/*
 * Turns the friend-activity count response into a number for showNewGoodsCount. It falls back to 0
 * when parsing fails or the request errors, so each success or error call updates the view exactly
 * once.
 */
package com.callalin.anyi.module.main.home.presenter;

import common.utils.HttpUtils;
import common.utils.Logger;

import org.json.JSONException;
import org.json.JSONObject;

class FriendCountCallback implements HttpUtils.ResponseCallback<String>
{
    final HomePresenter presenter;

    FriendCountCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response)
    {
        Logger.logStub("好友动态数量json:" + response);
        // stays 0 when parsing fails
        int newCount = 0;
        try
        {
            JSONObject json = new JSONObject(response);
            // Expects {"data":{"count":N}}; for example {"data":{"count":3}} shows 3. A missing
            // key throws JSONException.
            newCount = json.getJSONObject("data").getInt("count");

        } catch (JSONException e)
        {
            e.printStackTrace();
        } finally
        {
            // Sits in finally so the view is updated even when parsing throws.
            presenter.view.showNewGoodsCount(newCount);
        }
    }

    @Override
    public void onError(String code, String msg)
    {
        Logger.logStub("好友动态数量失败:" + msg);
        presenter.view.showNewGoodsCount(0);
    }

    @Override
    public void onFinish()
    {
    }
}
