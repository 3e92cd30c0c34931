package com.callalin.anyi.module.feedback.view;

import common.utils.HttpUtils;
import common.utils.ToastUtils;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Handles the reply to a feedback submission: on success it shows the server's hint as a toast and
 * closes the feedback screen through the listener's activity.
 */
class FeedbackSubmitCallback implements HttpUtils.ResponseCallback<String> {
	final FeedbackSubmitListener listener;

	FeedbackSubmitCallback(FeedbackSubmitListener listener) {
		this.listener = listener;
	}

	@Override
	public void onFinish() {
	}

	@Override
	public void onError(String errorCode, String msg) {
	}

	// 成功后的回调处理并进行返回
	@Override
	public void onSuccess(String result) {
		JSONObject jsonObject;
		String hint;
		try {
			jsonObject = new JSONObject(result.toString());
			// A reply without a hint field throws here, so no toast is shown and the screen stays
			// open.
			hint = jsonObject.getString("hint");
			ToastUtils.showToast(listener.activity, hint);
			listener.activity.finish();
		} catch (JSONException e) {
			e.printStackTrace();
		}
	}
}
