/*
 * Drives password reset as a chain of requests. requestCode and updatePassword run only while the
 * view reports a server connection. A successful update logs in again through a LoginPresenter,
 * using the same phone and password. A second chain runs through login: its token callback stores
 * the token and fetches the user, whose info is saved and handed to the view.
 */
package com.callalin.anyi.module.forgetpassword.presenter;

import com.callalin.anyi.module.forgetpassword.model.ForgetPasswordService;
import com.callalin.anyi.module.forgetpassword.model.ForgetPasswordServiceImpl;
import com.callalin.anyi.module.forgetpassword.view.ForgetPasswordView;
import com.callalin.anyi.module.login.model.LoginApi;
import com.callalin.anyi.module.login.model.LoginApiImpl;
import com.callalin.anyi.module.login.presenter.LoginPresenter;
import com.callalin.anyi.module.login.view.LoginView;

public class ForgetPasswordPresenter {
	ForgetPasswordView view;
	private ForgetPasswordService service;
	LoginApi  loginService;
	LoginPresenter loginPresenter;
	/**
	 * Set by the token callback before loadUserInfo runs, and read when the user-info callback
	 * builds the UserInfo.
	 */
	String token;

	public ForgetPasswordPresenter(ForgetPasswordView view) {
		this.view = view;
		service = new ForgetPasswordServiceImpl();
		loginService = new LoginApiImpl();
		// The view must also implement LoginView, or this cast throws ClassCastException.
		loginPresenter = new LoginPresenter((LoginView)view);
	}

	/**
	 * 发送验证码
	 */
	public void requestCode(String phone) {
		if (view.isServerConnected()) {
			service.requestCode(phone, new ForgetPasswordRequestCodeCallback(this));
		} else {
			view.onError("未连接服务器!");
		}
	}

	/**
	 * 修改密码
	 * 
	 * @param phone
	 *            手机号
	 * @param code
	 *            验证码
	 * @param adminEncryptedPhone 
	 */
	public void updatePassword(String password, String phone, String code, String adminEncryptedPhone) {
		if (view.isServerConnected()) {
			service.updatePassword(password, phone, code, adminEncryptedPhone, new ForgetPasswordUpdateCallback(this, phone, password));
		} else {
			view.onError("未连接服务器!");
		}
	}

	public void login(String phone, String password) {
		loginService.login(phone, password, new ForgetPasswordTokenCallback(this));
	}

	void loadUserInfo(int userId) {
		loginService.getUser(userId, new ForgetPasswordUserInfoCallback(this));
	}
}
