/*
 * Parses the banner response's "ads" list into HomeBanner objects and hands it to the presenter's
 * view. Both a parse failure and a request error end in showBannerError, so the view gets one
 * error path either way.
 */
package com.callalin.anyi.module.main.home.presenter;

import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.HomeBanner;

import common.utils.HttpUtils;
import common.utils.JsonUtils;

import java.util.List;

import org.json.JSONException;

class BannerCallback implements HttpUtils.ResponseCallback<String>
{
    final HomePresenter presenter;

    BannerCallback(HomePresenter presenter)
    {
        this.presenter = presenter;
    }

    @Override
    public void onSuccess(String response)
    {
        List<HomeBanner> banners = null;
        try
        {
            // On a JSON error the view gets showBannerError.
            banners = JsonUtils.parseNestedList(response, HomeBanner.class, "ads");
            presenter.view.showBanners(banners);
        } catch (JSONException e)
        {
            e.printStackTrace();
            // The code is empty because this failure comes from local parsing, so no server code
            // exists; the exception message becomes the text.
            presenter.view.showBannerError(new ErrorMsg("", e.getMessage()));
        }
    }

    @Override
    public void onError(String code, String msg)
    {
        // The server's code and message are passed on unchanged.
        presenter.view.showBannerError(new ErrorMsg(code, msg));
    }

    @Override
    public void onFinish()
    {
    }
}
