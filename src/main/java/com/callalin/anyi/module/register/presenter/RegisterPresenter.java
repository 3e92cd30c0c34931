/*
 * Coordinates registration for a view that must also implement LoginView, since the constructor
 * casts it. sendPhoneCode and register check the network first and otherwise report an error
 * message. register's callback hands the credentials to LoginPresenter. login here starts a
 * separate chain: GetTokenCallback stores the token and calls fetchUserInfo, whose callback saves
 * the user and completes registration.
 */
package com.callalin.anyi.module.register.presenter;

import com.callalin.anyi.module.login.model.LoginApi;
import com.callalin.anyi.module.login.model.LoginApiImpl;
import com.callalin.anyi.module.login.presenter.LoginPresenter;
import com.callalin.anyi.module.login.view.LoginView;
import com.callalin.anyi.module.register.api.RegisterApi;
import com.callalin.anyi.module.register.api.RegisterApiImpl;
import com.callalin.anyi.module.register.view.RegisterView;

public class RegisterPresenter {
    RegisterView view;
    private RegisterApi api;
    LoginApi loginApi;
    /**
     * Shared between the token and user-info callbacks, and null until a token response arrives.
     */
    String token;
    LoginPresenter loginPresenter;

    public RegisterPresenter(RegisterView view) {
        this.view = view;
        api = new RegisterApiImpl();
        loginApi = new LoginApiImpl();
        loginPresenter = new LoginPresenter((LoginView) view);
    }


    public void sendPhoneCode(String phoneNum) {
        if (view.isNetworkConnected()) {
            api.requestPhoneCode(phoneNum, new PhoneCodeCallback(this));
        } else {
            view.onError("未连接服务器!");
        }
    }

    public void register(String password, String phoneNum, String code, String encrypted) {
        if (view.isNetworkConnected()) {
            api.createUser(password, phoneNum, code, encrypted, new CreateUserCallback(this, phoneNum, password));
        } else {
            view.onError("未连接服务器!");
        }
    }


    public void login(String phone, String password) {
        loginApi.login(phone, password, new GetTokenCallback(this));
    }

    void fetchUserInfo(int userId) {
        loginApi.getUser(userId, new GetUserInfoCallback(this));
    }
}
