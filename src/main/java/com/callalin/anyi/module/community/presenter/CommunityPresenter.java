/*
 * Turns each screen request into one asynchronous call on a community or my-community API, and
 * hands that call a callback bound to this presenter. The callbacks parse the response and report
 * back through the presenter's view field, so every result reaches the CommunityView given at
 * construction. Nearby communities, published items and membership changes go to the community
 * API, and the user's joined communities go to the my-community API.
 */
package com.callalin.anyi.module.community.presenter;

import com.callalin.anyi.module.community.remote.CommunityApi;
import com.callalin.anyi.module.community.remote.CommunityApiImpl;
import com.callalin.anyi.module.community.view.CommunityView;
import com.callalin.anyi.module.mycommunity.api.MyCommunityApi;
import com.callalin.anyi.module.mycommunity.api.MyCommunityHttpApi;

/**
 * 社区列表Presenter
 */

public class CommunityPresenter {
  /**
   * Package-visible so the callback classes can reach the screen through presenter.view.
   */
  CommunityView view;
  private CommunityApi communityRepository;
  private MyCommunityApi myCommunityRepository;

  /**
   * Both API objects are created here, so every presenter instance uses concrete HTTP-backed
   * implementations.
   */
  public CommunityPresenter(CommunityView view) {
    this.view = view;
    this.communityRepository = new CommunityApiImpl();
    this.myCommunityRepository = new MyCommunityHttpApi();
  }

  public void loadNearCommunities(String latitude, String longitude) {
    communityRepository.fetchCommunitiesByCoordinates(latitude, longitude, new NearCommunityCallback
        (this));
  }

  public void loadMyCommunities(int userId) {
    myCommunityRepository.listCommunities(userId, new MyCommunityCallback(this));
  }

  public void loadMyPublishes(int userId, int isOnSale) {
    communityRepository.fetchItemList(userId, isOnSale, new MyPublishCallback(this));
  }

  /**
   * onSale is passed through unchanged; PublishDialogListener decides whether it is true or false.
   */
  public void updateCommunityMembership(int userId, int communityId, boolean onSale) {
    communityRepository.createUserCommunity(userId, communityId, onSale, new DefaultCallback
        (this));
  }
}
