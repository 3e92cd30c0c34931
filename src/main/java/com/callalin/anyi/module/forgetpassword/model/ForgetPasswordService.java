package com.callalin.anyi.module.forgetpassword.model;

import common.utils.HttpUtils;

/**
 * Password reset requests. Both pass the raw response to the callback unparsed.
 */
public interface ForgetPasswordService {

	/**
	 * 请求验证码
	 * 
	 * @param callback
	 */
	void requestCode(String phone, HttpUtils.ResponseCallback callback);

	/**
	 * 修改密码
	 * 
	 * @param phone
	 * @param code
	 * @param adminEncryptedPhone 
	 * @param callback
	 */
	public void updatePassword(String password, String phone, String code, String adminEncryptedPhone, HttpUtils.ResponseCallback callback);

}
