/*
 * Parses a goods-list response's "items" into GoodsItem objects and passes them to the view
 * together with the load mode fixed when the request was made, so the view can treat a refresh
 * differently from other load types. Parse errors are routed through onError, so showGoodsError is
 * the only failure path.
 */
package com.callalin.anyi.module.main.home.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;

import common.utils.AppConstants;
import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class GoodsListCallback implements HttpUtils.ResponseCallback<String>
{
    final HomePresenter presenter;
    /**
     * Each loadGoodsList call creates its own callback, so overlapping loads keep their own mode.
     */
    final AppConstants.ListLoadType mode;

    GoodsListCallback(HomePresenter presenter, AppConstants.ListLoadType loadMode)
    {
        this.presenter = presenter;
        this.mode = loadMode;
    }

    @Override
    public void onSuccess(String response)
    {
        try
        {
            // Items come from the "items" list. A JSON error is passed on to showGoodsError.
            List<GoodsItem> goods = JsonUtils.parseNestedList(response, GoodsItem.class, "items");
            presenter.view.onGoodsLoaded(goods, mode);
        } catch (JSONException e)
        {
            e.printStackTrace();
            // Code is null because a local parse failure has no server code.
            onError(null, e.getMessage());
        }
    }

    @Override
    public void onError(String code, String msg)
    {
        presenter.view.showGoodsError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish()
    {
    }
}
