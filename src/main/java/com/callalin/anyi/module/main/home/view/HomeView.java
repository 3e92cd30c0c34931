/*
 * Callbacks the home presenter uses to hand results back to the screen: the new-goods count,
 * resolved communities, banners and goods pages, plus error callbacks. HomeFragment implements it,
 * and each call updates its views or continues its loading chain.
 */
package com.callalin.anyi.module.main.home.view;

import com.callalin.anyi.bean.Community;
import com.callalin.anyi.bean.ErrorMsg;
import com.callalin.anyi.bean.GoodsItem;
import com.callalin.anyi.bean.HomeBanner;
import com.callalin.anyi.bean.MyCommunity;

import common.utils.AppConstants.ListLoadType;

import java.util.List;

public interface HomeView {

	void showNewGoodsCount(int newGoodsCount);

	void onCommunityLoaded(Community community);

	void showBannerError(ErrorMsg errorMsg);

	void showBanners(List<HomeBanner> banners);

	void onGoodsLoaded(List<GoodsItem> goods, ListLoadType refreshType);

	void showGoodsError(ErrorMsg errorMsg);

	void onMyCommunities(List<MyCommunity> myCommunities);

	void showCommunityError(ErrorMsg errorMsg);

	void showLoadError(ErrorMsg errorMsg);

}
