/*
 * Drives the home screen: each load method starts one request and gives it a fresh callback that
 * holds this presenter and reports back through its view field. Data comes from a
 * HomeRemoteSource, plus MyCommunityHttpApi for the user's community list, both built in the
 * constructor. The last-read timestamp links two calls: saveLastReadTs stores the current time,
 * and loadNewGoodsCount later sends that stored time to ask how many new items have appeared
 * since.
 */
package com.callalin.anyi.module.main.home.presenter;

import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import com.callalin.anyi.module.main.home.model.HomeRemoteSource;
import com.callalin.anyi.module.main.home.model.HomeSource;
import com.callalin.anyi.module.main.home.view.HomeView;
import com.callalin.anyi.module.mycommunity.api.MyCommunityApi;
import com.callalin.anyi.module.mycommunity.api.MyCommunityHttpApi;
import com.callalin.anyi.request.HomeGoodsListRequest;

import common.utils.AppConstants;
import common.utils.DateUtils;
import common.utils.Logger;

public class HomePresenter
{
    /**
     * Package-private so the callback classes in this package can reach the view.
     */
    HomeView view;
    private HomeSource homeSource;
    private MyCommunityApi myCommunitySource;//首页获取我的小区列表使用
    private Handler handler;
    public HomePresenter(HomeView view)
    {
        this.view = view;
        this.homeSource = new HomeRemoteSource();
        this.myCommunitySource = new MyCommunityHttpApi();
        // new Handler() binds to the calling thread's Looper, so the presenter must be built on a
        // thread that has one, such as the main thread.
        handler =  new Handler();
    }

    public void loadBanners()
    {
        homeSource.getBanners(new BannerCallback(this));
    }

    public void refreshGoods(HomeGoodsListRequest request)
    {
        loadGoodsList(request, AppConstants.ListLoadType.Refresh);
    }

    public void loadGoodsList(HomeGoodsListRequest request, AppConstants.ListLoadType loadMode)
    {
        // request must not be null, since toString is called on it before the request goes out.
        Logger.logStub("获取首页数据时的请求:" + request.toString());
        homeSource.getGoodsList(request, new GoodsListCallback(this, loadMode));
    }

    /**
     * 获取最近的小区
     */
    public void loadNearestCommunity(double latitude, double longitude)
    {
        homeSource.getNearestCommunity(latitude, longitude, new NearestCommunityCallback(this));
    }

    /**
     * 获取我的小区列表
     */
    public void loadMyCommunities(int pageNo)
    {
        // pageNo is passed straight through; results arrive in MyCommunityCallback.
        myCommunitySource.listCommunities(pageNo, new MyCommunityCallback(this));
    }

    /**
     * 保存用户上一次看到的 好友动态的时间
     */
    public void saveLastReadTs(Context context)
    {
        // Uses the pattern yyyy-MM-dd HH:mm:ss, and this exact string is later sent as
        // last_read_ts.
        homeSource.saveLastReadTime(context, DateUtils.formatDate(System.currentTimeMillis(), "yyyy-MM-dd HH:mm:ss"));
    }

    public String getLastReadTs(Context context)
    {
        return homeSource.readLastReadTime(context);
    }

    public void loadNewGoodsCount(Context context)
    {
        String lastReadTime = homeSource.readLastReadTime(context);
        // An empty value means no time was ever saved, so the view gets 0 without a network call.
        if (!TextUtils.isEmpty(lastReadTime))
        {
            Logger.logStub("上一次读取好友动态时间:" + lastReadTime);
            homeSource.getFriendDynamicCount(lastReadTime, new FriendCountCallback(this));
        }
        else
        {
            view.showNewGoodsCount(0);
        }
    }
}
