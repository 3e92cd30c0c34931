package com.callalin.anyi.module.login.presenter;

import com.callalin.anyi.module.login.model.LoginApi;
import com.callalin.anyi.module.login.model.LoginApiImpl;
import com.callalin.anyi.module.login.view.LoginView;

/**
 * Logs in: phone and password give a token, then the user is fetched and stored.
 */
public class LoginPresenter {
    final LoginView view;
    final LoginApi api;
    /**
     * Set by LoginTokenCallback, copied into the stored UserInfo by LoginUserCallback.
     */
    String token;

    public LoginPresenter(LoginView view) {
        this.view = view;
        api = new LoginApiImpl();
    }

    public void login(String phone, String password) {
        api.login(phone, password, new LoginTokenCallback(this));
    }

    void loadUser(int userId) {
        api.getUser(userId, new LoginUserCallback(this));
    }
}
