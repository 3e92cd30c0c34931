/*
 * Sends the two forgot-password requests through HttpUtils. One asks the server to send a code for
 * a phone number; the other submits the new password together with that code.
 */
package com.callalin.anyi.module.forgetpassword.model;

import common.utils.HttpUtils;

public class ForgetPasswordServiceImpl implements ForgetPasswordService {

	@Override
	public void requestCode(String phone, HttpUtils.ResponseCallback callback) {
		String url = "https://shop.example/ne/user/forget_password_validation_code_create.json";
		String keys[] = { "phone_no" };
		String values[] = { phone };
		HttpUtils.request(url, keys, values, callback);
	}

	@Override
	public void updatePassword(String password, String phone, String code, String adminEncryptedPhone, HttpUtils.ResponseCallback callback) {
		String url = "https://shop.example/ne/user/forget_password_update_password.json";
		// Keys and values are matched by index, so the four entries must stay in the same order.
		String keys[] = { "new_password", "phone_no", "code", "encrypted" };
		String values[] = { password, phone, code, adminEncryptedPhone };
		HttpUtils.request(url, keys, values, callback);
	}

}
