/*
 * Sits between UserCenterView and the network layer. Each public method issues one UserApi request
 * with a dedicated callback, and those callbacks push results back into the view. The two profile
 * loads end in different view methods: loadProfile reaches showUnloginProfile, and
 * loadVisitorProfile reaches showLoginProfile.
 */
package com.callalin.anyi.module.user_center.presenter;

import com.callalin.anyi.module.mypublish.model.PublishListApi;
import com.callalin.anyi.module.mypublish.model.PublishListApiImpl;
import com.callalin.anyi.module.user_center.api.UserApi;
import com.callalin.anyi.module.user_center.api.UserApiImpl;
import com.callalin.anyi.module.user_center.view.UserCenterView;

public class UserCenterPresenter {

    /**
     * Package-private, so the callback classes in this package can call the view directly.
     */
    UserCenterView view;

    private UserApi userApi;
    private PublishListApi myPublishApi;
    private int stateReliable = 1;
    private int stateNotReliable = 0;

    public UserCenterPresenter(UserCenterView view) {
        this.userApi = new UserApiImpl();
        this.myPublishApi = new PublishListApiImpl();
        this.view = view;
    }

    public void loadProfile(int userId) {
        userApi.getProfile(userId, new UnloginProfileCallback(this));
    }

    public void loadVisitorProfile(int userId, int visitorUserId) {
        userApi.getVisitorProfile(userId, visitorUserId, new LoginProfileCallback(this));
    }


    public void setReliable(int userId, int contactUserId) {
        userApi.setReliable(userId, contactUserId, new SetReliableCallback(this));
    }

    public void setCommon(int userId, int contactUserId) {
        userApi.setCommon(userId, contactUserId, new SetCommonCallback(this));
    }


}
